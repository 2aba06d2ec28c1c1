<?php
// The java-diagnostics extension (heap, collectors, thread; javaExit ends the program with its
// status) and the debug library's probes of a value.
var_dump(extension_loaded("java-diagnostics"));
javaGC();
$heap = javaHeapStats();
var_dump(count($heap), $heap[0] <= $heap[1], $heap[1] <= $heap[2]);
$gc = javaGCStats();
var_dump(count($gc) > 0, count($gc) % 3, is_string($gc[0]), $gc[1] >= 0);
var_dump(javaThreadName());

$a = array(1);
$b = $a;
var_dump(debug_references($a), debug_is_ref($a));
var_dump(debug_is_ref());
javaExit(3);
echo "not reached\n";
