#!/bin/bash
# Compiles src/main plus every parked Java file of src/pending together with javac (Kotlin files are
# left out, so classes written in Kotlin count as missing) and prints the error count per file, most
# first: how far the parked sources are from building together. Run after `mvn -q -B -o compile`.
# usage: bash tools/pending-errors.sh [REGEX-of-paths]   (output also in target/pending-errors/javac.log)
set -uo pipefail
cd "$(dirname "$0")/.."
W=target/pending-errors
rm -rf "$W" && mkdir -p "$W/src" "$W/out"
mvn -q -B -o dependency:build-classpath -Dmdep.outputFile="$W/cp.txt" >/dev/null
cp -r src/main/java/. "$W/src/"
(cd src/pending/java && find . -name "*.java" -print0 | xargs -0 cp --parents -t "../../../$W/src/")
find "$W/src" stubs target/generated-sources/r -name '*.java' > "$W/files.txt"
javac -proc:none -nowarn -Xmaxerrs 1000000 -d "$W/out" -cp "$(cat "$W/cp.txt"):target/classes" @"$W/files.txt" > "$W/javac.log" 2>&1
echo "errors: $(grep -c 'error:' "$W/javac.log")"
grep -oE "^$W/src/[^:]+\.java:[0-9]+: error" "$W/javac.log" | sed -E "s#^$W/src/##; s#:[0-9]+: error##" \
  | grep -E "${1:-.}" | sort | uniq -c | sort -rn | head -60
