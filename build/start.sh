#!/usr/bin/env bash
# The app's start: builds, starts the stand-in server (stubs/stubserver) as its own process, then runs the app
# under Robolectric from its launcher activity (src/test/java/.../AppStart.java), which prints the texts the
# home screen shows and the path of a screenshot. Usage: build/start.sh [PORT]  (HTTP on PORT, WebSocket on PORT+1)
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8090}
mvn -B -q --no-transfer-progress test-compile dependency:build-classpath \
  -Dmdep.includeScope=runtime -Dmdep.outputFile=target/server-classpath.txt
java -cp "target/classes:$(cat target/server-classpath.txt)" stubserver.StubServer "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null; do
  kill -0 $server 2>/dev/null || exit 1
  sleep 0.2
done
mvn -B -q --no-transfer-progress surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dwuxing.server=127.0.0.1:"$port"
