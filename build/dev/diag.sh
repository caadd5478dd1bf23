#!/bin/bash
# full compile of every main file; /tmp/cl/diag.tsv: path line col code args
cd /work/main
find src/main/java stubs target/generated-sources/r -name '*.java' > /tmp/cl/allfiles.txt
CP="target/classes:$(cat /tmp/cp.txt)"; LOM=$(tr ':' '\n' </tmp/cp.txt | grep lombok)
rm -rf /tmp/cl/o1; mkdir -p /tmp/cl/o1
java -Xmx6g --add-exports jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED --add-opens jdk.compiler/com.sun.tools.javac.api=ALL-UNNAMED /tmp/cl/Diag.java /tmp/cl/allfiles.txt /tmp/cl/diag.tsv -d /tmp/cl/o1 -cp "$CP" -processorpath $LOM -sourcepath '' -encoding UTF-8 --release 8 -nowarn -Xmaxerrs 100000
wc -l < /tmp/cl/diag.tsv
