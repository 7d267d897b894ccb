#!/bin/bash
# Puts the AARs' classes on the class path and links the resources with Debian's aapt into R.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES_ARGS=()
PKGS="com.example.baiqiujie.baiqiujie:com.wuhenzhizao.sku"
for f in $T/aars/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    unzip -q -o "$f" -d "$d"
    if [ "${n#refresh-layout-kernel}" != "$n" ]; then
        # this AAR still names the support library: map it to AndroidX as Gradle's jetifier would
        java -cp "$(ls $T/tools/asm-*.jar | tr '\n' ':')" build/Jetify.java "$d/classes.jar" "$d/classes-jetified.jar" 2>/dev/null
        mv "$d/classes-jetified.jar" "$d/classes.jar"
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 1 does not read these newer forms
        find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        RES_ARGS+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --custom-package com.zenrotor.mall \
    --extra-packages "$PKGS" -F $T/resources.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/target/resources.ap_
android_custom_package=com.zenrotor.mall
P
