#!/usr/bin/env bash
# DEV-ONLY compile check for helpers (not the build): aapt + javac over the whole tree into a temp dir.
# usage: bash tools/check.sh [--res-only] [--server]   prints aapt errors, then javac errors.
set -uo pipefail
top=/work/main; team=/tmp/team
tmp=$(mktemp -d /tmp/check.XXXX); trap 'rm -rf "$tmp"' EXIT
res=(-S $top/src/main/res); pk=()
for d in $top/target/aar/*/; do d=${d%/}; case $(basename $d) in pictureselector-*) continue;; esac
  [ -d $d/res ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && pk+=($(grep -o ' package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)); done
man=$top/src/main/AndroidManifest.xml
mkdir -p $tmp/r
if ! aapt package -f -m --auto-add-overlay -M $man -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J $tmp/r --extra-packages "$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd: -)" > $tmp/aapt.log 2>&1; then
  echo "== aapt FAILED"; grep -v '^ *$' $tmp/aapt.log | head -60; exit 1; fi
echo "== aapt ok"
[ "${1:-}" = --res-only ] && { grep -n "0x7f080166\|0x7f0804e6" $tmp/r/com/raltenia/xhlpw/R.java | head; exit 0; }
find $tmp/r -name R.java -exec sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
cp=$(cat $team/mvncp.txt):$team/aarclasses
find $top/src/main/java $top/stubs/lib/java $tmp/r $team/apt-src -name '*.java' 2>/dev/null > $tmp/src.txt
if [ "${1:-}" = --server ]; then find $top/stubs/server/java -name '*.java' >> $tmp/src.txt; fi
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d $tmp/out -cp "$cp" @$tmp/src.txt 2>&1 | grep -v '^Note:' > $tmp/javac.log
echo "== javac: $(grep -c ': error:' $tmp/javac.log) errors"
cat $tmp/javac.log
