#!/usr/bin/env bash
# Builds the Android side with Debian's aapt (called by pom.xml): unzips the AARs that Maven copied,
# puts their classes on the class paths, makes com.SelraLor.R and each library's R, and the
# resources apk that Robolectric reads through test_config.properties.
set -euo pipefail
fw=$1 t=target
unpack() { # $1: folder of .aar files under target/aar, $2: where their classes go
  for aar in "$t/aar/$1"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack main $t/classes
unpack test $t/test-classes
res=() pkgs=()
for d in "$t"/aar/main/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
  -A src/main/assets -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.SelraLor
END
