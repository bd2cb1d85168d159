#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that copy-dependencies put in target/aars,
# compiles the resources with aapt into R and a resource APK, and tells Robolectric where they are.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/classes $t/test-libs $t/test-classes/com/android/tools $t/aar-res $t/generated-sources/r
res_args=()
# target/test-aars holds every AAR; those not in target/aars (Robolectric's own) go to
# target/test-libs, which only Surefire's class path has.
for aar in $t/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-res/$name
    mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' -d "$dir" 2>/dev/null || true
    out=$t/test-libs
    if [ -f $t/aars/$name.aar ]; then
        out=$t/classes
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null -d "$out"; fi
    done
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework_res" \
    -S src/main/res "${res_args[@]}" \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:com.google.android.material:androidx.recyclerview:androidx.core:androidx.coordinatorlayout:androidx.transition:androidx.viewpager2:com.bumptech.glide
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ralrinor.a016
EOF
