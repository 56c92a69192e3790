#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied to $1/aars, puts their classes in
# $1/classes, and links src/main/res with the AARs' res through Debian's aapt. That writes com.evdebex.R, the
# libraries' R classes and $1/resources.ap_, which Robolectric loads.
set -eu
out=$1
cd "$(dirname "$0")/.."
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res=() pkgs=()
for f in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'; fi
  # The project ships androidx.lifecycle.runtime.R itself, with its numeric id.
  case "$f" in *lifecycle-runtime-*) continue ;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt 1 knows <item type="id"/> only.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
