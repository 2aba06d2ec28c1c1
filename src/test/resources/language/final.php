<?php
class Base {
	final function locked() { return "base"; }
}
echo "declared Base\n";
if (true) {
	class Child extends Base { function locked() { return "child"; } }
}
echo "never\n";
