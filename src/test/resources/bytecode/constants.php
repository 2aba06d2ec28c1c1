<?php
// The literals of compiled code are built again when the generated class is loaded. Strings
// keep their bytes, also bytes that are no valid UTF-8, and such strings stay apart.
var_dump(strlen("\xff\xfe\x80"), "\xff" === "\xfe", "\xff" . "\xfe" === "\xff\xfe", "é" === "\xc3\xa9");
var_dump(2147483647, -2147483647, 1.5, 0.1 + 0.2 == 0.3, 1e100, "", null, false);
