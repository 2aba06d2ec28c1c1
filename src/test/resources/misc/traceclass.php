<?php
// php_trace_class names a class that cannot be loaded: that is reported on standard error, and
// the script runs untraced.
if (isset($inner)) {
	return strlen("ab");
} else {
	function f($a) {
		return $a + 1;
	}
	$inner = true;
	var_dump(f(1), include __FILE__);
}
