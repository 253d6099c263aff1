#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs, links the resources with Debian's aapt,
# compiles the generated R classes, and builds the empty native libraries that LogUtil loads.
set -euo pipefail
T=target
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/native $AAR/x

unpack() { # $1 = aar, $2 = folder its classes go to
  local name dir
  name=$(basename "$1" .aar); dir=$AAR/x/$name
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x '*/R.class' '*/R$*.class' 'META-INF/*' || true
}

RES_ARGS=(); PKGS=()
for a in $AAR/runtime/*.aar; do
  [ -e "$a" ] || continue
  unpack "$a" $T/classes
  d=$AAR/x/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
for a in $AAR/provided/*.aar; do [ -e "$a" ] && unpack "$a" $T/classes; done
for a in $AAR/test/*.aar; do [ -e "$a" ] && [ ! -e "$AAR/runtime/$(basename "$a")" ] && unpack "$a" $T/test-classes; done

EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
EXTRA=${EXTRA:+$EXTRA:}com.pelvelix.gamesdk
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" --auto-add-overlay \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ -A src/main/assets --extra-packages "$EXTRA"
find $T/generated-sources/r -name R.java > $T/r-files.txt
javac -nowarn --release 17 -d $T/classes @$T/r-files.txt

# LogUtil loads c++_shared and marsxlog in its static block: two empty libraries under those names.
for lib in c++_shared marsxlog; do
  [ -f $T/native/lib$lib.so ] || { echo > $T/native/empty.c; gcc -shared -fPIC -o $T/native/lib$lib.so $T/native/empty.c; }
done
