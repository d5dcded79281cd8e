#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks every AAR that Maven copied into
# target/aar (classes.jar and libs/*.jar into the class output, res and manifest beside the AAR),
# then links the app's resources with the AARs' through Debian's aapt into R.java and a .ap_.
# Args: AAR dir, class output dir, R source dir, .ap_ file, framework-res.apk.
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4 framework=$5
root=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$root/src/main/res")
pkgs=()
for aar in "$aars"/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" --extra-packages "$extra" -J "$rdir" -F "$apk"
