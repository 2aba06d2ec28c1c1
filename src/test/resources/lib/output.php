<?php
// nesting: each level buffers separately; ob_get_clean ends the inner level only
echo ob_get_level(), "\n";
ob_start();
echo "outer";
ob_start();
echo "inner", ob_get_level();
$inner = ob_get_clean();
echo "[$inner]", ob_get_level(), ob_get_length();
$outer = ob_get_contents();
ob_end_clean();
echo "got $outer, level ", ob_get_level(), "\n";
// a callback sees the buffer and the mode: start|cont on ob_flush, then end
function wrap($buf) { return "<" . $buf . ">"; }
function mode($buf, $mode) { return "{" . $mode . ":" . $buf . "}"; }
ob_start("wrap");
echo "hello";
ob_end_flush();
echo "\n";
ob_start("mode");
echo "a";
ob_flush();
echo "b";
ob_end_flush();
echo "\n";
ob_start();
echo "x";
ob_start("wrap");
print_r(ob_list_handlers());
ob_end_flush();
ob_end_flush();
echo "\n";
flush();
ob_implicit_flush();
ob_implicit_flush(0);
// mistakes: nothing to end gives a notice and false; a wrong argument count warns
error_reporting(E_ALL);
var_dump(ob_end_flush(), ob_end_clean(), ob_get_contents());
var_dump(ob_get_level(1));
ob_start();
echo "still buffered at the end\n";
// ob_get_flush ends its level; ob_get_status() describes the top level, (true) lists every level
ob_start("wrap");
echo "f";
$top = ob_get_status();
$all = ob_get_status(true);
var_dump(ob_get_flush(), ob_get_level(), $top["name"], count($all));
