#!/usr/bin/env bash
# Runs at process-classes (exec-maven-plugin), after javac and kotlinc: the AspectJ compile step.
# The aspects in com/velvetro/aspects hold their advice; src/main/aspectj declares the pointcuts that
# call it (one <Aspect>Weaving.java per aspect, compiled when that aspect is in the build).
# ajc weaves the project's classes that were never woven:
#  - project classes are those in target/classes that no AAR brought in;
#  - a class that already calls an aspect (it names org.aspectj.runtime.reflect.Factory, an
#    AroundClosure or a com.velvetro aspect) was woven by hand and is left as it is; a class that
#    this step wove before (it has ajc's WeaverState) is woven again from its original bytes;
#  - aspects (@Aspect classes) are not woven.
# Arguments: the compile class path file (dependency:build-classpath) and the aspectjtools jar.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
classes="$target/classes"
cpfile=$1
tools=$2
in="$target/weave-in"
out="$target/woven"
rm -rf "$in" "$out" && mkdir -p "$in" "$out"

# classes that came from AARs (listed once per unpacked AAR)
library=$(mktemp)
for dir in "$target"/aar/*/; do
  list="$dir/classes.list"
  if [ ! -f "$list" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -Z1 "$jar" | grep '\.class$' || true
    done > "$list"
  fi
  cat "$list"
done | sort -u > "$library"

project=$(mktemp)
(cd "$classes" && find . -name '*.class' | sed 's|^\./||' | sort) | comm -23 - "$library" > "$project"

count=0
while read -r f; do
  case "$f" in */R.class|*/R\$*.class) continue ;; esac
  file="$classes/$f"
  if grep -aq 'org.aspectj.weaver.WeaverState' "$file"; then
    :
  elif grep -aqE 'Lorg/aspectj/lang/annotation/Aspect;|org/aspectj/runtime/reflect/Factory|org/aspectj/runtime/internal/AroundClosure|com/velvetro/aspects/[A-Za-z/]*Aspect([^A-Za-z0-9_]|$)' "$file"; then
    continue
  fi
  mkdir -p "$in/$(dirname "$f")"
  cp "$file" "$in/$f"
  count=$((count + 1))
done < "$project"
rm -f "$library" "$project"

# the pointcut declarations of the aspects that are in the build
sources=()
for src in "$base"/src/main/aspectj/com/velvetro/aspects/weaving/*.java; do
  name=$(basename "$src" .java)
  aspect=${name%Weaving}
  if [ "$aspect" = "$name" ] || [ -n "$(find "$classes/com/velvetro/aspects" -name "$aspect.class" -print -quit)" ]; then
    sources+=("$src")
  fi
done

echo "weave: $count classes, ${#sources[@]} pointcut files"
java -Xmx2g -cp "$tools" org.aspectj.tools.ajc.Main -1.8 -encoding UTF-8 -nowarn -Xlint:ignore \
  -classpath "$classes:$(cat "$cpfile")" -inpath "$in" -d "$out" "${sources[@]}"
cp -r "$out/." "$classes/"
