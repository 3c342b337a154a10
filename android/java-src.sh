#!/usr/bin/env bash
# Copies the parts of src/main/java listed in android/sources.txt into APP_MODULE_DIR/target/java-src.
# Compiler messages name the copy: app/target/java-src/X is src/main/java/X.
set -euo pipefail
app=$(cd "$1" && pwd); src=$app/../src/main/java; out=$app/target/java-src
rm -rf "$out"; mkdir -p "$out"
grep -v '^\s*\(#\|$\)' "$(dirname "$0")/sources.txt" | while read -r p; do
  if [ -d "$src/$p" ]; then mkdir -p "$out/$p"; cp -rp "$src/$p/." "$out/$p/"; else mkdir -p "$(dirname "$out/$p")"; cp -p "$src/$p" "$out/$p"; fi
done
# EXTRA_SRC: colon-separated folders of a developer's own uncommitted sources (placeholders while parts are missing).
extra=${EXTRA_SRC:-}; for d in ${extra//:/ }; do cp -rp "$d/." "$out/"; done
