#!/bin/sh
# Builds the stand-in for the XAPI-C native libraries (loader.c, xapic.c) into
# target/native/libloader.so and target/native/libxapic.so, found there through
# -Djava.library.path=target/native. JAVA_HOME, when unset, is taken from javac.
set -e
here=$(cd "$(dirname "$0")" && pwd)
out="$here/../../target/native"
if [ -z "$JAVA_HOME" ]; then
	JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"
for lib in loader xapic; do
	gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
		-o "$out/lib$lib.so" "$here/$lib.c" -ldl
done
