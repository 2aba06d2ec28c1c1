<?php
// Trace control: p8logging.properties beside this script names the trace files and the levels;
// p8_start_trace sends the records kept in memory to a trace file and every later one straight
// there, at the levels that p8_set_trace_level and p8_set_component_trace_level set.
$dir = "/tmp/p8-misc-trace";
mkdir($dir);
function size($files) {
	clearstatcache();
	return filesize($files[0]);
}
var_dump(p8_start_trace());
$files = glob("$dir/p8trace.*.0");
var_dump(count($files));
$size = size($files);
var_dump($size > 0);

// traceLevel=OFF: nothing is written while the function calls are not traced
strlen("x");
var_dump(size($files) == $size);
var_dump(p8_set_component_trace_level("xapi", "FINEST"));
strlen("x");
var_dump(size($files) > $size);
var_dump(p8_set_trace_level("INFO"));
$size = size($files);
strlen("x");
var_dump(size($files) == $size);
var_dump(p8_stop_trace());

var_dump(p8_set_trace_level("LOUD"));
var_dump(p8_set_component_trace_level("nosuch", "INFO"));
var_dump(p8_set_component_trace_level("xapi", "LOUD"));
var_dump(p8_start_trace("now"));
foreach (glob("$dir/*") as $file) {
	unlink($file);
}
rmdir($dir);
var_dump(file_exists($dir));
