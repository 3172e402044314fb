/*
 * Subclasses AppGlideModule with no overrides, so Glide's defaults apply unchanged.
 */
package com.example.ohmywall

import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule()
