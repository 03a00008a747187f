/* Stand-in for the Cocos2d-x engine's native library libcocos2dcpp.so, which ActMainActivity loads in its static
 * block. The engine is not rebuilt: this empty file, compiled by gcc into that library, only lets the load succeed. */
