#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes onto the class paths) and makes R
# for the app and each library with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(-S src/main/res)
packages=()
for kind in main test; do
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for aar in $T/aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$j" ] && (cd $out && jar xf "$OLDPWD/$j")
        done
        rm -rf $out/META-INF
        [ $kind = test ] && continue
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt v1 does not know the <id name="x"/> shorthand
            find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
            res+=(-S "$dir/res")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
