/*
 * Walks the six object-naming images. Each must load, become the view model's current phase and
 * start its own recording, and seven seconds then move on to the next. After the sixth, a single
 * OBJECT_NAMING challenge is stored and the reenactment challenge becomes current.
 */
package dev.taltatia.challenges

import android.os.Looper
import android.widget.ImageView
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.data.model.phases.ObjectNamingPhase
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ObjectNamingTest : SpeechAppTest() {

    @Test
    fun sixImagesInTurnEachRecorded() {
        openTips(ChallengeType.OBJECT_NAMING)
        click(R.id.tips_continue_btn)
        for (n in 1..6) {
            // The image loads on Picasso's threads, which batch on the app's clock; its timer and
            // recording start once it is shown.
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); recordings().size == n }
            // Phases follow the enum's declaration order.
            assertEquals(ObjectNamingPhase.values()[n - 1], challengeViewModel.objectNamingPhase.value)
            assertNotNull(view<ImageView>(R.id.on_object_iv).drawable)
            advance(7)
        }
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.REENACTMENT_WITH_SEMANTIC_ENCODING, challengeViewModel.getCurrChallenge())
        assertEquals(listOf(RestChallengeType.OBJECT_NAMING), patientViewModel.patient.value!!.challenges.map { it.name })
        assertEquals((1..6).map { "OBJECT_NAMING-$it.mp3" }, recordings())
    }
}
