<?php
// missing.args names another script with -f, one that does not exist, so this one never runs.
echo "not run\n";
