package com.melvebex.vlive.android.res

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The given R classes of the player libraries and com.melvebex.api keep their numeric ids (res/values/public.xml),
 * so they name the same resources as the app's R. Not attr and anim: aapt v1 puts attr first (type 0x01).
 */
class PinnedIdsTest {

    @Test
    fun givenLibraryIdsEqualTheAppIds() {
        var checked = 0
        for (lib in listOf(com.melvebex.player.exo.R::class.java, com.melvebex.player.core.R::class.java,
                com.melvebex.api.R::class.java)) {
            for (type in lib.declaredClasses) {
                if (type.simpleName in setOf("attr", "anim", "styleable")) continue
                val app = Class.forName("com.melvebex.vlive.android.R$" + type.simpleName)
                for (field in type.fields) {
                    assertEquals("${lib.name} ${type.simpleName}.${field.name}", app.getField(field.name).getInt(null), field.getInt(null))
                    checked++
                }
            }
        }
        assertEquals(135, checked)
    }
}
