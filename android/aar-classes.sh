#!/usr/bin/env bash
# Unzips the classes (classes.jar and libs/*.jar) of each AAR in a class-path list file into a class folder.
# Usage: aar-classes.sh [--clean] LIST_FILE OUT_DIR. Skips all work while the list is unchanged.
set -euo pipefail
clean=0; [ "$1" = --clean ] && { clean=1; shift; }
list=$1 out=$2
mkdir -p "$out"
stamp="$out/.aar-classes.stamp"
[ -f "$stamp" ] && cmp -s "$list" "$stamp" && exit 0
[ $clean = 1 ] && find "$out" -mindepth 1 -delete
mkdir -p "$out"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  rm -rf "$tmp"/*; unzip -qq -o "$aar" classes.jar 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out"; fi
  done
done
rm -f "$out/module-info.class"; find "$out" -name module-info.class -delete
cp "$list" "$stamp"
