#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, makes R classes and the resource apk
# with aapt, and puts the AARs' classes where javac, kotlinc and surefire see them.
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aars
rm -rf "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$f" -x 'jni/*' -d "$dir"
        touch "$dir/.done"
    fi
    case $name in
        androidx.test*) out=$target/test-classes ;;
        *) out=$target/classes ;;
    esac
    [ -f "$out/.aar-$name" ] && continue
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]  # 11: only META-INF inside
    done
    touch "$out/.aar-$name"
done
res=(-S "$base/src/main/res")
packages=com.app.framework:cn.zggold.gold
for dir in "$aars"/*/; do
    case $(basename "$dir") in androidx.test*) continue ;; esac
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" "${assets[@]}" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/app.apk"
# The app keeps its own com.jalnolix.jalnolix.Manifest; aapt's, made for the declared permission, would be a second.
rm -f "$target/generated-sources/r/com/jalnolix/jalnolix/Manifest.java"
