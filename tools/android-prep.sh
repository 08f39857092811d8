#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path and runs
# Debian's aapt over the app's res/ and theirs, writing R.java for the app, com.yang.base and
# each library, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aars/x"
res_args=() packages=com.yang.base
unpack() { # aar, class folder
    local aar=$1 out="$target/aars/x/$(basename "$1" .aar)"
    rm -rf "$out" && mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$2"
    done
    echo "$out"
}
for aar in "$target"/aars/test/*.aar; do
    [[ -f $aar ]] && unpack "$aar" "$target/test-classes" >/dev/null
done
for aar in "$target"/aars/main/*.aar; do
    [[ -f $aar ]] || continue
    out=$(unpack "$aar" "$target/classes")
    if [[ -d $out/res ]] && [[ -n $(ls -A "$out/res") ]]; then res_args+=(-S "$out/res"); fi
    if [[ -s $out/R.txt ]]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
main_res=()
[[ -d $base/src/main/res ]] && main_res=(-S "$base/src/main/res")
[[ -d $base/src/main/assets ]] && main_res+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" \
    "${main_res[@]}" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" \
    -F "$target/resources.ap_"
