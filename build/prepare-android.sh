#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aars, puts their classes on the class path and runs
# Debian's aapt over src/main/res and the AARs' res, writing R and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt $T/aar
res_args=()
pkgs=()
for scope_dir in $T/aars/*; do
  scope=$(basename "$scope_dir")
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$scope_dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$T/aar/$name
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      unzip -qo "$aar" -d "$out"
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -e "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]; }
      done
    fi
    if [ "$scope" != test ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
      res_args+=(-S "$out/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.android.wuxingqumai
PROPS
