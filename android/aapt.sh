#!/usr/bin/env bash
# Resource step of the app build (generate-sources): links src/main/res with the AARs' res by Debian's aapt into the
# resource APK that Robolectric loads, writes R.java for the app and every library package, test_config.properties,
# and unpacks the test-scope AARs' classes. Skips the link while nothing it reads has changed.
# Usage: aapt.sh APP_MODULE_DIR
set -euo pipefail
app=$(cd "$1" && pwd); root=$(cd "$app/.." && pwd); here=$(cd "$(dirname "$0")" && pwd)
t=$app/target; gen=$t/generated-sources/aapt; fw=/usr/share/android-framework-res/framework-res.apk
manifest=$root/src/main/AndroidManifest.xml; res=$root/src/main/res; assets=$root/src/main/assets
mkdir -p "$t/aapt" "$t/aars" "$gen" "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$manifest
android_resource_apk=$t/aapt/resources.ap_
android_custom_package=com.melvebex.vlive.android
P
stamp=$( { cat "$t/aar-main.txt"; cat "$manifest" "$here"/*.sh "$here"/*.pl; find "$res" "$assets" -type f -exec md5sum {} + 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [ "$(cat "$t/aapt/stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$t/aars"/* "$gen"; mkdir -p "$gen"
  args=(); libs=()
  for aar in $(tr ':' ' ' < "$t/aar-main.txt"); do
    d=$t/aars/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -qq -o "$aar" AndroidManifest.xml R.txt 'res/*' -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && { find "$d/res" -name '*.xml' -exec perl -0777 -pi "$here/sanitize-res.pl" {} +; args+=(-S "$d/res"); }
    pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml" 2>/dev/null || true)
    [ -n "$pkg" ] && [ -s "$d/R.txt" ] && libs+=("$pkg=$d/R.txt")
  done
  [ -d "$res" ] || mkdir -p "$res"
  a=(); [ -d "$assets" ] && a=(-A "$assets")
  aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${args[@]}" "${a[@]}" -I "$fw" \
    -J "$gen" --output-text-symbols "$t/aapt" -F "$t/aapt/resources.ap_"
  # com.api is a library package of the app's own code (its handlers read com.api.R).
  perl "$here/gen-lib-r.pl" "$t/aapt/R.txt" "$gen" "${libs[@]}" "com.api=ALL"
  echo "$stamp" > "$t/aapt/stamp"
fi
# Test-scope AARs (androidx.test monitor, espresso idling resource) go on the test class path.
[ -f "$t/aar-test.txt" ] && bash "$here/aar-classes.sh" "$t/aar-test.txt" "$t/test-classes"
exit 0
