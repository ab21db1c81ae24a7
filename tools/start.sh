#!/usr/bin/env bash
# The start: runs the app in its host (Robolectric) against the shop server stand-in, reading steps from stdin.
# usage: bash tools/start.sh [--fresh] < steps.txt   steps: click <id-name|text> | type <id-name> <text> | back | screen | shot <file.png>
# The app's prefs and cache carry over between runs (target/start-state); --fresh starts as a first run.
set -euo pipefail
cwd=$PWD
cd "$(dirname "$0")/.."
[ "${1:-}" = --fresh ] && rm -rf target/start-state
tmp=$(mktemp); trap 'rm -f "$tmp"' EXIT
[ -t 0 ] && echo "Type steps, one a line; Ctrl-D runs them." >&2
cat > "$tmp"
mark=target/test-classes/com/raltenia/xhlpw/host/Start.class
if [ ! -f $mark ] || [ -n "$(find pom.xml src stubs -newer $mark -print -quit)" ]; then
  mvn -q -B -ntp test-compile
fi
mvn -q -B -ntp surefire:test -Dtest=Start -Dstart=true -Dstart.steps="$tmp" -Dstart.cwd="$cwd" \
  -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false -Dsurefire.useFile=false
