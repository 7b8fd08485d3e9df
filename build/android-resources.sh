#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and links the app's resources with theirs.
# - every AAR's classes.jar goes into target/classes (main) or target/test-classes (test),
#   as an app's own build output holds its libraries;
# - aapt links src/main/res with each AAR's res/ against Debian's framework-res.apk, writing
#   R.java for the app and for each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar/unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# unzip's exit code 1 is a warning (an empty jar) and 11 a pattern that matched nothing.
unpack() { unzip -qo "$@" 2>/dev/null || { rc=$?; [ "$rc" -eq 1 ] || [ "$rc" -eq 11 ]; }; }

res=()
packages=()
for kind in main test; do
  out=$T/classes; [ "$kind" = test ] && out=$T/test-classes
  for aar in "$T/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    unpack "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unpack "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt 1 reads no <id name="x"/> tags: write them as <item type="id"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done

aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
