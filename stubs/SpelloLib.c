/* Stand-in for the Spello device's native library: keeps the device's state (brightness 0..255,
   volume 0..63, sound, two relays) in memory and prints one line for each change it is given. */
#include <jni.h>
#include <stdio.h>

static jint brightness, volume;
static jboolean sound, relays[2];

JNIEXPORT jint JNICALL Java_ch_fst_spello_SpelloLib_getBrightness(JNIEnv *env, jobject lib) {
   return brightness;
}

JNIEXPORT void JNICALL Java_ch_fst_spello_SpelloLib_setBrightness(JNIEnv *env, jobject lib, jint value) {
   brightness = value;
   printf("brightness: %d/255\n", value);
   fflush(stdout);
}

JNIEXPORT jboolean JNICALL Java_ch_fst_spello_SpelloLib_getSound(JNIEnv *env, jobject lib) {
   return sound;
}

JNIEXPORT void JNICALL Java_ch_fst_spello_SpelloLib_setSound(JNIEnv *env, jobject lib, jboolean on) {
   sound = on;
   printf("sound: %s\n", on ? "on" : "off");
   fflush(stdout);
}

JNIEXPORT jint JNICALL Java_ch_fst_spello_SpelloLib_getVolume(JNIEnv *env, jobject lib) {
   return volume;
}

JNIEXPORT void JNICALL Java_ch_fst_spello_SpelloLib_setVolume(JNIEnv *env, jobject lib, jint value) {
   volume = value;
   printf("volume: %d/63\n", value);
   fflush(stdout);
}

/* A relay's id is a boolean: false for the first, true for the second. */
JNIEXPORT jboolean JNICALL Java_ch_fst_spello_SpelloLib_getRelay(JNIEnv *env, jobject lib, jboolean id) {
   return relays[id != 0];
}

/* A contactor is the relay of the same id. */
JNIEXPORT jboolean JNICALL Java_ch_fst_spello_SpelloLib_getContactor(JNIEnv *env, jobject lib, jboolean id) {
   return Java_ch_fst_spello_SpelloLib_getRelay(env, lib, id);
}

JNIEXPORT void JNICALL Java_ch_fst_spello_SpelloLib_setRelays(JNIEnv *env, jobject lib, jboolean first, jboolean second) {
   relays[0] = first;
   relays[1] = second;
   printf("relays: 1 %s, 2 %s\n", first ? "on" : "off", second ? "on" : "off");
   fflush(stdout);
}
