#!/usr/bin/env bash
# The start: runs the app in its host (Robolectric) against the shop server stand-in, reading steps from stdin.
# usage: bash tools/start.sh [--fresh] < steps.txt   (or type steps; Ctrl-D ends)
#        bash tools/start.sh --server [PORT]          (the shop server stand-in alone)
# steps: click <id-name|shown text> | longclick <id-name|shown text> | scroll <id-name> | type <id-name> <text> | back
#        | screen | shot <file.png>
# The app's prefs and cache carry over between runs (target/start-state); --fresh starts as a first run.
set -euo pipefail
cwd=$PWD
cd "$(dirname "$0")/.."
[ "${1:-}" = --fresh ] && rm -rf target/start-state
mark=target/test-classes/com/raltenia/xhlpw/host/Start.class
if [ ! -f $mark ] || [ -n "$(find pom.xml src stubs -newer $mark -print -quit)" ]; then
  mvn -q -B -ntp test-compile 2>&1 | sed -e 's/\x1b\[[0-9;]*m//g' -e '/^$/d'
  touch $mark
fi
if [ ! -s target/start.cp ] || [ pom.xml -nt target/start.cp ]; then
  mvn -q -B -ntp dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.cp > /dev/null
fi
if [ "${1:-}" = --server ]; then   # the shop server stand-in alone, on the given port (default: a free one)
  exec java -cp "target/test-classes:target/classes:$(cat target/start.cp)" shopserver.ShopServer "${2:-0}"
fi
[ -t 0 ] && echo "Steps, one a line: click X | longclick X | scroll ID | type ID TEXT | back | screen | shot FILE.png; Ctrl-D ends." >&2
# Some served SDK jars (UMeng) carry Java 7 class files without stack maps, as Android tools allow: skip that check.
java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dfile.encoding=UTF-8 -Dsun.stdout.encoding=UTF-8 \
  -Drobolectric.usePreinstrumentedJars=false -Dstart=true -Dstart.cwd="$cwd" \
  -cp "target/test-classes:target/classes:$(cat target/start.cp)" \
  org.junit.runner.JUnitCore com.raltenia.xhlpw.host.Start 2>&1 |
  sed -u -e '/^JUnit version /d' -e '/^\[Robolectric\] WARN: Android SDK 3[0-9] requires Java/d' \
    -e '/^Time: [0-9.,]*$/d' -e '/^OK (1 test)$/d' -e '/^$/d' -e 's/^\.>/>/'
