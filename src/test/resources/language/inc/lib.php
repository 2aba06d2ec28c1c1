<?php
// declares a function, so a second plain include would be a fatal redeclaration
function lib_hello() { return "hello from lib"; }
echo "lib loaded\n";
