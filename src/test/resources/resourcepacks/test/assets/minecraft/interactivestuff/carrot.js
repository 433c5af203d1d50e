function itemUpdate() { throw 'broken'; }
