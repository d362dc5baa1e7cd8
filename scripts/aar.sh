#!/usr/bin/env bash
# Unpacks each AAR that Maven copied, puts its classes.jar on the class path (the main classes'
# folder, or for androidx.test a folder on the tests' class path), then makes R (the app's and
# each library's) and the resource package that Robolectric loads, with Debian's aapt, from
# src/main/res, src/main/assets and the res/ folder of each AAR.
#   aar.sh <folder of .aar files> <classes folder> <test class path folder> <R source folder> <resource package>
set -euo pipefail
aars=$(cd "$1" && pwd); classes=$2; testclasses=$3; rdir=$4; out=$5
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$testclasses" "$rdir" "$(dirname "$out")"
classes=$(cd "$classes" && pwd); testclasses=$(cd "$testclasses" && pwd)
res=(-S "$base/src/main/res")
packages=()
for file in "$aars"/*.aar; do
  dir=${file%.aar}
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$file")
  fi
  case "$(basename "$dir")" in androidx.test*) dest=$testclasses;; *) dest=$classes;; esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dest/.unpacked-$(basename "$dir")" ]; then
    (cd "$dest" && jar xf "$dir/classes.jar" && rm -rf META-INF && touch ".unpacked-$(basename "$dir")")
    # The compiler's record of the classes it made last time goes: it would delete them before
    # compiling again, and with them any of this AAR's classes that replaced a class from stubs/.
    rm -rf "$(dirname "$classes")/maven-status/maven-compiler-plugin/compile"
  fi
  case "$(basename "$dir")" in androidx.test*) continue;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$extra" -F "$out"
