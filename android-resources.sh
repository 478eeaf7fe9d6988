#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR that the build lists in
# target/aars.txt, puts its classes in target/classes, and runs Debian's aapt over the app's
# resources and the AARs' to make R for every package and target/resources.ap_. It then writes the
# test config through which Robolectric finds the manifest and the resources.
set -euo pipefail
t="$PWD/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"
res=() pkgs=()
IFS=: read -ra aars < "$t/aars.txt" || true
for i in "${!aars[@]}"; do
    aar=${aars[$i]} d="$t/aar/$i"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.dorreren.mobilinkpackages
PROPS
