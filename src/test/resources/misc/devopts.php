<?php
// Developer options: both trees, the generated code, and parse_only, so $x is never read.
echo $x . 1;
