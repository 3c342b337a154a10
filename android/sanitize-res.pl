# Rewrites aapt2-only resource syntax of AAR res into aapt v1 syntax with the same meaning (perl -0777 -pi).
# 1. values: <id name="x"/> -> <item type="id" name="x"/>;  2. values: <attr format=".." name="android:x"/> inside a
# declare-styleable -> <attr name="android:x"/>;  3. other XML: "@id/x" -> "@+id/x" (aapt v1 rejects forward refs).
if ($ARGV =~ m{/values[^/]*/[^/]+\.xml$}) {
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
} else {
  s{"\@id/}{"\@+id/}g;
}
