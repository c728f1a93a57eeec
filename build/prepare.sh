#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin). Three steps:
#  1. unpacks each AAR that copy-dependencies put in target/aars: its classes into target/classes,
#     its res, assets and manifest into target/aar/<name>;
#  2. aapt turns src/main/AndroidManifest.xml and src/main/res (with the AARs' res) into R (in target/build-sources) and into
#     target/resources.ap_, which Robolectric reads;
#  3. lays out the rest of target/build-sources (beside R): src/main/java less the files named in build/excluded/*.txt,
#     and the stand-ins of outside libraries in stubs/src.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
classes="$target/classes"
mkdir -p "$classes" "$target/aar"
# kotlinc writes to target/kotlin-classes (see pom.xml), which is copied into target/classes: start it empty
rm -rf "$target/kotlin-classes"

# 1. AARs
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  stamp="$classes/.aars/$name"
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    mkdir -p "$classes/.aars" && touch "$stamp"
  fi
done

# 2. resources
src="$target/build-sources"
rm -rf "$src" "$target/merged-assets" && mkdir -p "$src" "$target/merged-assets"
resdirs=(-S "$base/src/main/res")
packages="com.velvetro.utils:com.velvetro.aspects.core:com.mopub.common.util"
for dir in "$target"/aar/*/; do
  # LeakCanary's support-compat: its classes only; its resources are androidx core's under their old names
  case "$dir" in */support-compat-*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/merged-assets/"
  if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.cardview.R is a source file of the project, with fixed ids
    [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages="$packages:$pkg"
  fi
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${resdirs[@]}" -A "$target/merged-assets" \
  --custom-package com.elsanix.library --extra-packages "$packages" \
  -J "$src" -F "$target/resources.ap_"

# 3. sources
excluded=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$base"/build/excluded/*.txt | sort -u > "$excluded"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$excluded" | while read -r f; do
    mkdir -p "$src/$(dirname "$f")"
    ln -s "$base/src/main/java/$f" "$src/$f"
  done
rm -f "$excluded"
# stand-ins for outside libraries (stubs/src) are compiled with the app
if [ -d "$base/stubs/src" ]; then
  (cd "$base/stubs/src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$src/$(dirname "$f")"
    ln -s "$base/stubs/src/$f" "$src/$f"
  done
fi
