/*
 * Builds a SoundPool through the builder API that exists from API level 21, with media usage and
 * sonification content type.
 */
package com.lanlalia.life_calculator_pkmn;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundApi21Plus {

    /**
     * Encapsulate the SoundPool API 21 and up creation and return the new pool
     */
    @TargetApi(21)
    public SoundPool initialiseSoundPool21Plus(SoundPool soundPool, int nMaxStreams) {
        AudioAttributes.Builder audioBuilder = new AudioAttributes.Builder();
        audioBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
        audioBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);

        AudioAttributes audioAttributes = audioBuilder.build();

        SoundPool.Builder soundBuilder = new SoundPool.Builder();
        soundBuilder.setAudioAttributes(audioAttributes);
        // nMaxStreams caps how many sounds the returned pool can play at once.
        soundBuilder.setMaxStreams(nMaxStreams);

        return soundBuilder.build();
    }
}
