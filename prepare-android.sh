#!/usr/bin/env bash
# Maven runs this at generate-sources: it unpacks the AARs that the dependency plugin copied to
# target/aars, puts their classes on the class path (target/classes; the test AARs' on the test
# class path), links src/main/res with their
# resources through Debian's aapt into R.java and target/resources.ap_, and tells Robolectric where
# those are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/test-aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() packages=()
for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    if [ -d "$d/res" ]; then
        # This aapt rejects <id name="x"/>; the same id as an item is accepted.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for f in $T/test-aars/*.aar; do
    unzip -q -o -d $T/test-aar "$f" classes.jar && unzip -q -o $T/test-aar/classes.jar -d $T/test-classes
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dramebex.sitemanagement
PROPS
