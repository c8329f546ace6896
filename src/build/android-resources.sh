#!/bin/bash
# Run by Maven (generate-sources) after target/aar and target/aar-test hold the AAR dependencies:
# unzips each AAR's classes into target/classes (test AARs: target/test-classes), then aapt compiles
# src/main/res, stubs/res and every main AAR's res/ into R.java for each package (target/r) and
# target/resources.ap_, which Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
shopt -s nullglob
T=target RES=() PKGS=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  d=${aar%.aar} out=$T/classes
  [[ $aar == $T/aar-test/* ]] && out=$T/test-classes
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = $T/classes ] || continue
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -f $T/*classes/META-INF/MANIFEST.MF
mkdir -p $T/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S stubs/res "${RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/r -F $T/resources.ap_
