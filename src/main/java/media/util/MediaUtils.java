/*
 * Gathers unrelated static helpers, and declares abstract hooks that subclasses must implement.
 * Most preference getters read a key through Prefs with a default, and some clamp the result into
 * a fixed range. Path strings are split into PathNode commands by parsePathData, which
 * createPathFromPathData then turns into a Path. Subtitle events become TimedCues through
 * outputCues and outputCuesAt. Other helpers multiply in GF(2^128), XOR 16-byte blocks, parse and
 * narrow integers, tint drawables and route log output through tags that addCrPrefix normalizes.
 */
package media.util;

import graphics.PathNode;

import concurrent.AsyncResult;
import concurrent.ListenerNode;
import concurrent.WaiterNode;

import action.CastAction;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import callback.CueSink;

import cast.CastLauncher;

import com.bumptech.glide.Registry;

import compat.DrawableWrap;

import coroutines.BlockingRunner;

import database.AppDatabase;

import drawable.DrawableTint;

import enums.EnumEntryList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import logging.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

import primitives.DigitTable;
import primitives.IntArrayList;

import reflect.TypeInfo;

import runtime.ClassInfo;

import subtitle.CueOutputOptions;
import subtitle.SubtitleEvents;
import subtitle.TimedCues;

import transaction.ConnectionTask;

import tree.TreeEvent;
import tree.TreeNode;

import ttml.TextStyle;

public abstract class MediaUtils {
   public static boolean debugEnabled;
   public static AppState sharedInstance;

   /**
    * Refuses main-thread use, and refuses use from a coroutine context that still carries a
    * suspending transaction id while no transaction is open. It then blocks on the ConnectionTask
    * until block returns. ConnectionTask takes inTransaction before readOnly, the reverse of this
    * method's parameters.
    */
   public static final Object performBlocking(AppDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
      db.assertNotMainThread();
      if (db.hasCoroutineScope() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
         throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
      }
      return BlockingRunner.run(new ConnectionTask(null, block, db, inTransaction, readOnly));
   }

   // 0 = non-Chinese locale, 1 = mainland China, 2 = other Chinese locale
   public static int getLanguage() {
      // Locale is only the default when "language" was never stored. For example, zh-TW gives 2
      // and en-US gives 0.
      return com.bumptech.glide.Prefs.getInt("language",
            !Locale.getDefault().getLanguage().equals("zh") ? 0
            : Locale.getDefault().getCountry().equals("CN") ? 1 : 2);
   }

   // Carry-less multiplication of the low 64 bits
   public static long carrylessMultiply(long x, long y) {
      // Splits each operand into four bit classes spaced four positions apart, so ordinary
      // multiplication of these sparse parts can be used. Each output class XORs the four products
      // whose classes sum to it modulo 4, and its mask drops the carry bits that land in the other
      // classes.
      long x0 = x & 0x1111111111111111L;
      long x1 = x & 0x2222222222222222L;
      long x2 = x & 0x4444444444444444L;
      long x3 = x & 0x8888888888888888L;
      long y0 = y & 0x1111111111111111L;
      long y1 = y & 0x2222222222222222L;
      long y2 = y & 0x4444444444444444L;
      long y3 = y & 0x8888888888888888L;
      return (x0 * y0 ^ x1 * y3 ^ x2 * y2 ^ x3 * y1) & 0x1111111111111111L
            | (x0 * y1 ^ x1 * y0 ^ x2 * y3 ^ x3 * y2) & 0x2222222222222222L
            | (x0 * y2 ^ x1 * y1 ^ x2 * y0 ^ x3 * y3) & 0x4444444444444444L
            | (x0 * y3 ^ x1 * y2 ^ x2 * y1 ^ x3 * y0) & 0x8888888888888888L;
   }

   public static boolean isTunnelingEnabled() {
      return com.bumptech.glide.Prefs.getBoolean("exo_tunnel", false);
   }

   public static int[] toIntArray(Collection collection) {
      // An IntArrayList such as one made by intsAsList copies only its live range [start, end) of
      // the backing array.
      if (collection instanceof IntArrayList) {
         IntArrayList list = (IntArrayList) collection;
         int start = list.start;
         int end = list.end;
         return Arrays.copyOfRange(list.array, start, end);
      }
      // Any other collection is unboxed element by element. A null element throws
      // NullPointerException, and a non-Number element throws ClassCastException.
      Object[] boxed = collection.toArray();
      int length = boxed.length;
      int[] result = new int[length];
      for (int i = 0; i < length; i++) {
         result[i] = ((Number) boxed[i]).intValue();
      }
      return result;
   }

   public static int getExoBuffer() {
      // The stored value is clamped to 1..15, so the default of 0 yields 1 and 40 yields 15.
      return Math.min(Math.max(com.bumptech.glide.Prefs.getInt("exo_buffer", 0), 1), 15);
   }

   public static final void logMyInfo(String message) {
      System.err.println("SLF4J: " + message);
   }

   public static int getPlayerType() {
      int player = com.bumptech.glide.Prefs.getInt("player", 2);
      // Any stored value outside 0..2 falls back to 2.
      return player >= 0 && player <= 2 ? player : 2;
   }

   /**
    * Clamps instead of wrapping: 3000000000L gives Integer.MAX_VALUE, where a plain cast would
    * give a negative number.
    */
   public static int saturatedCast(long value) {
      if (value > Integer.MAX_VALUE) {
         return Integer.MAX_VALUE;
      }
      if (value < Integer.MIN_VALUE) {
         return Integer.MIN_VALUE;
      }
      return (int) value;
   }

   /**
    * Emits cues from options.startTimeUs to the end, and, when outputAllCues is set, also the cues
    * before that time. -9223372036854775807L (Long.MIN_VALUE + 1) means no start time, so output
    * begins at event 0.
    */
   public static void outputCues(SubtitleEvents events, CueOutputOptions options, CueSink output) {
      long startTimeUs = options.startTimeUs;
      int i = 0;
      int startIndex;
      if (startTimeUs == -9223372036854775807L) {
         startIndex = 0;
      } else {
         // -1 from getNextEventIndex means no later event, so startIndex becomes the count and the
         // forward loop emits nothing.
         startIndex = events.getNextEventIndex(startTimeUs);
         if (startIndex == -1) {
            startIndex = events.getEventCount();
         }
         // An event exactly at startTimeUs is included by stepping back onto it.
         if (startIndex > 0 && events.getEventTime(startIndex - 1) == startTimeUs) {
            startIndex--;
         }
      }
      boolean outputPartial;
      // If cues are active at the start time but the next event is later, the slice from
      // startTimeUs up to that event is emitted first. Example: with events at 10 and 20, a start
      // of 15 and getNextEventIndex returning the event at 20, this slice is [15, 20).
      if (startTimeUs != -9223372036854775807L && startIndex < events.getEventCount()) {
         List cues = events.getCues(startTimeUs);
         long eventTime = events.getEventTime(startIndex);
         if (!cues.isEmpty()) {
            long optionsStartTimeUs = options.startTimeUs;
            if (optionsStartTimeUs < eventTime) {
               output.accept(new TimedCues(optionsStartTimeUs, eventTime - optionsStartTimeUs, cues));
               outputPartial = true;
            } else {
               outputPartial = false;
            }
         } else {
            outputPartial = false;
         }
      } else {
         outputPartial = false;
      }
      // Each event runs until the next one. outputCuesAt throws for a last event that carries
      // cues, so the final event must have none.
      for (int index = startIndex; index < events.getEventCount(); index++) {
         outputCuesAt(events, index, output);
      }
      if (options.outputAllCues) {
         // Stepping back one index makes the partial event the one that straddles the start time.
         // Events before it are emitted in full, and then its part before startTimeUs is emitted.
         // In the example above this is [10, 15): the event time 10 and a duration of 15 - 10 = 5.
         if (outputPartial) {
            startIndex--;
         }
         for (; i < startIndex; i++) {
            outputCuesAt(events, i, output);
         }
         if (outputPartial) {
            List cues = events.getCues(startTimeUs);
            long eventTime = events.getEventTime(startIndex);
            long duration = startTimeUs - events.getEventTime(startIndex);
            output.accept(new TimedCues(eventTime, duration, cues));
         }
      }
   }

   public static int checkedCast(long value) {
      // Narrows by truncation, then passes the check that the narrowed value equals the original
      // to checkArgument. For example, 4294967297L truncates to 1, so the check sees false.
      int result = (int) value;
      com.bumptech.glide.FileHelper.checkArgument(value, "Out of range: %s", result == value);
      return result;
   }

   public static final void reportError(String message, Throwable error) {
      PrintStream err = System.err;
      err.println(message);
      err.println("Reported exception:");
      // printStackTrace writes to System.err as well, after the two header lines.
      error.printStackTrace();
   }

   /**
    * Evaluates source in a fresh Rhino scope, looks up functionName in it and calls that function
    * with args, returning the result as a String.
    */
   public static String callScriptFunction(String source, String functionName, String... args) {
      try {
         Context context = Context.enter();
         // Level -1 runs the script in Rhino's interpreter instead of compiling it to JVM classes.
         context.setOptimizationLevel(-1);
         ScriptableObject scope = context.initSafeStandardObjects();
         context.evaluateString(scope, source, functionName, 1, null);
         // If the script does not define functionName, scope.get returns Scriptable.NOT_FOUND and
         // the cast throws ClassCastException.
         return ((Function) scope.get(functionName, scope)).call(context, scope, scope, args).toString();
      } finally {
         // Runs even when evaluation throws, so each Context.enter is paired with an exit on this
         // thread.
         Context.exit();
      }
   }

   public static int getDecodeMode(int index) {
      // Keys are per index, for example "decode_0", and default to 1.
      return com.bumptech.glide.Prefs.getInt("decode_" + index, 1);
   }

   public static void logWarning(String message, Object... args) {
      String formatted = formatMessage(message, args);
      Throwable error = extractThrowable(args);
      if (error != null) {
         // Uses the fixed tag "net_auth", which addCrPrefix turns into "cr_net_auth". A Throwable
         // given as the last argument is logged with its stack trace.
         Log.w(addCrPrefix("net_auth"), formatted, error);
      } else {
         Log.w(addCrPrefix("net_auth"), formatted);
      }
   }

   public static PathNode[] copyPathSegments(PathNode[] nodes) {
      PathNode[] copy = new PathNode[nodes.length];
      for (int i = 0; i < nodes.length; i++) {
         // Copies each node through the PathNode copy constructor, so changes to the copy do not
         // go through the input array.
         copy[i] = new PathNode(nodes[i]);
      }
      return copy;
   }

   /**
    * Searches the half-open range [start, end) and returns the first matching index, or -1.
    */
   public static int indexOfInRange(int[] array, int target, int start, int end) {
      for (; start < end; start++) {
         if (array[start] == target) {
            return start;
         }
      }
      return -1;
   }

   public static final long currentThreadId() {
      return Thread.currentThread().getId();
   }

   public static int bytesToInt(byte b1, byte b2, byte b3, byte b4) {
      // Big-endian: 0x12, 0x34, 0x56, 0x78 gives 0x12345678. Only b1 is left unmasked, because its
      // sign-extension bits are shifted out by << 24. The other bytes are masked so that negative
      // values do not OR in high ones.
      return b1 << 24 | (b2 & 0xff) << 16 | (b3 & 0xff) << 8 | b4 & 0xff;
   }

   public static float getDanmakuSize() {
      // Clamped to 0.6..2.0.
      return Math.min(Math.max(com.bumptech.glide.Prefs.getFloat("danmu_size", 1.0F), 0.6F),
            2.0F);
   }

   /**
    * Applies the styles named in styleIds in order, either onto style or onto a new TextStyle. An
    * empty styleIds array returns style unchanged.
    */
   public static TextStyle resolveStyle(TextStyle style, String[] styleIds, Map styleMap) {
      int i = 0;
      if (style == null) {
         if (styleIds == null) {
            return null;
         }
         if (styleIds.length == 1) {
            // With no base style and one id, the map entry itself is returned, so the caller gets
            // the shared object, or null for an unknown id.
            return (TextStyle) styleMap.get(styleIds[0]);
         }
         if (styleIds.length > 1) {
            // Several ids with no base are merged into a new TextStyle, so the map's entries are
            // not changed.
            TextStyle chained = new TextStyle();
            int length = styleIds.length;
            for (; i < length; i++) {
               chained.inherit((TextStyle) styleMap.get(styleIds[i]));
            }
            return chained;
         }
      } else {
         if (styleIds != null && styleIds.length == 1) {
            // With a base style, inherit changes the caller's style in place, and that same object
            // is returned.
            style.inherit((TextStyle) styleMap.get(styleIds[0]));
            return style;
         }
         if (styleIds != null && styleIds.length > 1) {
            int length = styleIds.length;
            for (; i < length; i++) {
               style.inherit((TextStyle) styleMap.get(styleIds[i]));
            }
         }
      }
      return style;
   }

   /**
    * Pads with zeros or truncates to newLength. For example, [1, 2, 3] with newLength 2 gives [1,
    * 2], and with newLength 5 gives [1, 2, 3, 0, 0].
    */
   public static float[] copyFloatArray(float[] original, int newLength) {
      if (newLength < 0) {
         throw new IllegalArgumentException();
      }
      int length = original.length;
      if (length < 0) {
         throw new ArrayIndexOutOfBoundsException();
      }
      int copyLength = Math.min(newLength, length);
      float[] result = new float[newLength];
      System.arraycopy(original, 0, result, 0, copyLength);
      return result;
   }

   public static boolean isCaptionEnabled() {
      return com.bumptech.glide.Prefs.getBoolean("caption", false);
   }

   /**
    * Maps a view to 4, 2 or 3. A VISIBLE view with alpha 0 returns 4, as does an INVISIBLE view at
    * any alpha. Any other VISIBLE view returns 2, GONE returns 3, and any other visibility value
    * throws.
    */
   public static int getViewState(View view) {
      float alpha = view.getAlpha();
      int state = 4;
      if (alpha != 0.0F || view.getVisibility() != View.VISIBLE) {
         int visibility = view.getVisibility();
         if (visibility != View.VISIBLE) {
            if (visibility != View.INVISIBLE) {
               if (visibility != View.GONE) {
                  throw new IllegalArgumentException("Unknown visibility " + visibility);
               }
               state = 3;
            }
         } else {
            state = 2;
         }
      }
      return state;
   }

   /**
    * Splits path data into segments that each start with a command letter, and parses the numbers
    * in each segment. For example, "M1 2z" gives M with [1, 2], then z with no values.
    */
   public static PathNode[] parsePathData(String pathData) {
      ArrayList list = new ArrayList<>();
      int end = 1;
      int start = 0;
      for (; end < pathData.length(); end++) {
         // advance to the next command letter (exponent markers are not commands)
         for (; end < pathData.length(); end++) {
            char c = pathData.charAt(end);
            // (c - 90) * (c - 65) <= 0 holds only for 'A'..'Z', and the second product only for
            // 'a'..'z'. 'e' and 'E' are excluded because they mark exponents inside numbers.
            if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
               break;
            }
         }
         String segment = pathData.substring(start, end).trim();
         if (!segment.isEmpty()) {
            float[] values;
            // Only close commands get an empty value array, and every other segment is parsed for
            // numbers.
            if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
               try {
                  // A segment cannot hold more numbers than characters, so its length is a safe
                  // upper bound. The array is trimmed to count afterwards.
                  float[] parsed = new float[segment.length()];
                  int length = segment.length();
                  // Starts at 1 to skip the command letter.
                  int numberStart = 1;
                  int count = 0;
                  while (numberStart < length) {
                     int index = numberStart;
                     boolean prevIsExponent = false;
                     boolean seenDot = false;
                     boolean endOfNumber = false;
                     boolean keepSeparator = false;
                     for (; index < segment.length(); index++) {
                        char c = segment.charAt(index);
                        if (c != ' ') {
                           if (c != 'E' && c != 'e') {
                              switch (c) {
                                 case ',':
                                    prevIsExponent = false;
                                    endOfNumber = true;
                                    break;
                                 case '-':
                                    // A '-' that is not at the start of a number, and does not
                                    // follow an exponent, begins the next number and is kept. For
                                    // example, "10-5" gives 10 and -5, while "1e-3" stays one
                                    // number.
                                    if (index != numberStart && !prevIsExponent) {
                                       prevIsExponent = false;
                                       endOfNumber = true;
                                       keepSeparator = true;
                                       break;
                                    }
                                    prevIsExponent = false;
                                    break;
                                 case '.':
                                    if (!seenDot) {
                                       prevIsExponent = false;
                                       seenDot = true;
                                       break;
                                    }
                                    // A second '.' also starts a new number, so "M.5.5" gives 0.5
                                    // and 0.5.
                                    prevIsExponent = false;
                                    endOfNumber = true;
                                    keepSeparator = true;
                                    break;
                                 default:
                                    prevIsExponent = false;
                                    break;
                              }
                           } else {
                              prevIsExponent = true;
                           }
                        } else {
                           prevIsExponent = false;
                           endOfNumber = true;
                        }
                        if (endOfNumber) {
                           break;
                        }
                     }
                     // The check skips empty pieces, so repeated separators such as ", " add no
                     // values.
                     if (numberStart < index) {
                        parsed[count] = Float.parseFloat(segment.substring(numberStart, index));
                        count++;
                     }
                     if (keepSeparator) {
                        numberStart = index;
                     } else {
                        numberStart = index + 1;
                     }
                  }
                  values = copyFloatArray(parsed, count);
               } catch (NumberFormatException e) {
                  throw new RuntimeException("error in parsing \"" + segment + "\"", e);
               }
            } else {
               values = new float[0];
            }
            char type = segment.charAt(0);
            list.add(new PathNode(type, values));
         }
         start = end;
      }
      // A single command letter left at the very end is never reached by the loop and is added
      // here. This covers the trailing 'z' in "M1 2z" and the whole string "z".
      if (end - start == 1 && start < pathData.length()) {
         char type = pathData.charAt(start);
         float[] values = new float[0];
         list.add(new PathNode(type, values));
      }
      return (PathNode[]) list.toArray(new PathNode[0]);
   }

   /**
    * Returns the decimal value as an Integer, or null. Null comes back for an empty string, a bare
    * "-", any character outside the digit table's 0..9 entries, or a value outside the int range.
    */
   public static Integer parseIntOrNull(String string) {
      Long value = null;
      if (!string.isEmpty()) {
         boolean negative = string.charAt(0) == '-';
         int index = negative ? 1 : 0;
         if (index != string.length()) {
            char first = string.charAt(index++);
            byte digit;
            if (first < '\u0080') {
               digit = DigitTable.asciiDigits[first];
            } else {
               digit = -1;
            }
            if (digit >= 0 && digit < 10) {
               // accumulate negatively so Long.MIN_VALUE can be represented
               long accum = -digit;
               long radix = 10;
               // Before each multiply, checking accum against MIN_VALUE / 10 and then multiplied
               // against next + MIN_VALUE stops the negative sum from wrapping past
               // Long.MIN_VALUE.
               long cap = Long.MIN_VALUE / radix;
               boolean valid = true;
               while (index < string.length()) {
                  char c = string.charAt(index++);
                  byte next;
                  if (c < '\u0080') {
                     next = DigitTable.asciiDigits[c];
                  } else {
                     next = -1;
                  }
                  if (next < 0 || next >= 10 || accum < cap) {
                     valid = false;
                     break;
                  }
                  long multiplied = accum * radix;
                  long nextValue = next;
                  if (multiplied < nextValue + Long.MIN_VALUE) {
                     valid = false;
                     break;
                  }
                  accum = multiplied - nextValue;
               }
               if (valid) {
                  if (negative) {
                     value = accum;
                  } else if (accum != Long.MIN_VALUE) {
                     value = -accum;
                  }
               }
            }
         }
      }
      // Only values that survive a long-to-int round trip are returned. "-2147483648" gives
      // Integer.MIN_VALUE, while "2147483648" gives null.
      return value != null && value.longValue() == value.intValue() ? Integer.valueOf(value.intValue()) : null;
   }

   /**
    * "cr_x" is kept as it is, "cr.x" becomes "cr_x" and "x" becomes "cr_x".
    */
   public static String addCrPrefix(String tag) {
      if (tag.startsWith("cr_")) {
         return tag;
      }
      return "cr_" + tag.substring(tag.startsWith("cr.") ? 3 : 0, tag.length());
   }

   public static float getPressSpeed() {
      // Clamped to 2.0..5.0.
      return Math.min(Math.max(com.bumptech.glide.Prefs.getFloat("press_speed", 3.0F), 2.0F),
            5.0F);
   }

   public static boolean isDebugMode() {
      return com.bumptech.glide.Prefs.getBoolean("debug", false);
   }

   public static void logError(String tag, String message, Object... args) {
      String formatted = formatMessage(message, args);
      Throwable error = extractThrowable(args);
      if (error != null) {
         Log.e(addCrPrefix(tag), formatted, error);
      } else {
         Log.e(addCrPrefix(tag), formatted);
      }
   }

   public static final void checkCast(TypeInfo type, Object value) {
      ClassInfo info = (ClassInfo) type;
      if (!info.isInstance(value)) {
         throw new ClassCastException("Value cannot be cast to " + info.getQualifiedName());
      }
   }

   /**
    * Emits the cues active at event index for the time until the next event. An event with no cues
    * is skipped. A zero or negative gap emits nothing.
    */
   public static void outputCuesAt(SubtitleEvents events, int index, CueSink output) {
      long eventTime = events.getEventTime(index);
      List cues = events.getCues(eventTime);
      if (cues.isEmpty()) {
         return;
      }
      // A non-empty last event has no following time to end at, so it throws.
      if (index == events.getEventCount() - 1) {
         throw new IllegalStateException();
      }
      long duration = events.getEventTime(index + 1) - events.getEventTime(index);
      if (duration > 0L) {
         output.accept(new TimedCues(eventTime, duration, cues));
      }
   }

   // XORs the first 16 bytes of source into target
   public static void xorBlock(byte[] target, byte[] source) {
      // Unrolled four bytes per pass for 16 bytes. Both arrays need at least 16 elements.
      int i = 0;
      do {
         target[i] ^= source[i];
         int i1 = i + 1;
         target[i1] ^= source[i1];
         int i2 = i + 2;
         target[i2] ^= source[i2];
         int i3 = i + 3;
         target[i3] ^= source[i3];
         i += 4;
      } while (i < 16);
   }

   public static int getRenderMode() {
      return com.bumptech.glide.Prefs.getInt("render", 0);
   }

   public static boolean isSpeedDisplayed() {
      return com.bumptech.glide.Prefs.getBoolean("display_speed", false);
   }

   public static final EnumEntryList enumEntries(Enum[] entries) {
      return new EnumEntryList(entries);
   }

   public static void setOutlinePath(Outline outline, Path path) {
      // Android 11 (R) and later accept any path. Android 10 accepts only convex paths and throws
      // otherwise, and that exception is dropped, leaving the outline unchanged. Older versions
      // check convexity first.
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= Build.VERSION_CODES.R) {
         outline.setPath(path);
      } else if (sdk >= Build.VERSION_CODES.Q) {
         try {
            outline.setConvexPath(path);
         } catch (IllegalArgumentException e) {
         }
      } else if (path.isConvex()) {
         outline.setConvexPath(path);
      }
   }

   public static void applyTint(Drawable drawable, int color) {
      boolean hasTint;
      // A color of 0 means to remove any tint, not to tint with a transparent color.
      if (color != 0) {
         hasTint = true;
      } else {
         hasTint = false;
      }
      // On API 21 exactly, a SRC_IN color filter is used instead of DrawableTint.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
         if (hasTint) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
         } else {
            drawable.setColorFilter(null);
         }
      } else if (hasTint) {
         DrawableTint.setTint(drawable, color);
      } else {
         DrawableTint.setTintList(drawable, null);
      }
   }

   public static boolean isDanmakuLoadEnabled() {
      return com.bumptech.glide.Prefs.getBoolean("danmu_load", true);
   }

   // Returns the last argument if it is a Throwable
   public static Throwable extractThrowable(Object[] args) {
      // An empty args array gives null.
      if (args.length == 0) {
         return null;
      }
      Object last = args[args.length - 1];
      if (!(last instanceof Throwable)) {
         return null;
      }
      return (Throwable) last;
   }

   public static String formatMessage(String message, Object... args) {
      // With no args the message is returned as it is, so a '%' in it is not read as a format
      // specifier. Locale.US keeps number formatting the same on every device locale.
      return args.length != 0 ? String.format(Locale.US, message, args) : message;
   }

   public static boolean isHomeNameDisplayed() {
      return com.bumptech.glide.Prefs.getBoolean("home_display_name", true);
   }

   // Multiplies x by y in GF(2^128), storing the result in x
   public static void gfMultiply(long[] x, long[] y) {
      long x0 = x[0];
      long x1 = x[1];
      long y0 = y[0];
      long y1 = y[1];
      // Long.reverse of a carry-less product of reversed operands gives the upper bits of the full
      // product. Each of the three Karatsuba products (x0·y0, x1·y1 and (x0^x1)·(y0^y1)) therefore
      // gets both halves from two calls.
      long reversedX0 = Long.reverse(x0);
      long reversedX1 = Long.reverse(x1);
      long reversedY0 = Long.reverse(y0);
      long reversedY1 = Long.reverse(y1);
      long highLow = Long.reverse(carrylessMultiply(reversedX0, reversedY0));
      // The << 1 realigns the products for the bit-reflected element layout.
      long lowLow = carrylessMultiply(x0, y0) << 1;
      long highHigh = Long.reverse(carrylessMultiply(reversedX1, reversedY1));
      long lowHigh = carrylessMultiply(x1, y1);
      long lowHighShifted = lowHigh << 1;
      long highMiddle = Long.reverse(carrylessMultiply(reversedX0 ^ reversedX1, reversedY0 ^ reversedY1));
      long middle = carrylessMultiply(x0 ^ x1, y0 ^ y1) << 1 ^ (highHigh ^ lowLow ^ lowHighShifted)
            ^ (lowHigh << 63 ^ lowHigh << 58);
      // Shifts by 1, 2 and 7, with 63, 62 and 57 (64 minus each) in x[1], fold the upper half
      // back. These amounts match the x, x^2 and x^7 terms of x^128 + x^7 + x^2 + x + 1. x is
      // overwritten only after both halves have been read.
      x[0] = highLow ^ (middle >>> 2 ^ (middle >>> 1 ^ middle) ^ middle >>> 7);
      x[1] = middle << 57 ^ (middle << 63 ^ middle << 62)
            ^ (highMiddle ^ (lowLow ^ highLow ^ highHigh)
                  ^ (lowHighShifted ^ lowHighShifted >>> 1 ^ lowHighShifted >>> 2 ^ lowHighShifted >>> 7));
   }

   public static String execShell(String command) {
      try {
         StringBuilder builder = new StringBuilder();
         // Runtime.exec(String) splits the command on whitespace and starts no shell, so quoting
         // and pipes are not interpreted. Only stdout is read.
         Process process = Runtime.getRuntime().exec(command);
         BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
         while (true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }
            builder.append(line);
            builder.append("\n");
         }
         Logger.tag("oOoOo0O0Oo0o0OoO")
               .log(Log.DEBUG, null, "Shell command '%s' with exit code '%s'", command, process.waitFor());
         reader.close();
         process.destroy();
         String output = builder.toString();
         // Drops the newline appended after the last line. Any exception is printed and returns an
         // empty string.
         return output != null && output.length() > 1 ? output.substring(0, output.length() - 1) : output;
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   public static void startCast(CastLauncher launcher, Function1 configure) {
      android.content.Context context = launcher.context;
      // The action name is the app's package name plus ".cast".
      Intent intent = new Intent(launcher.context.getPackageName() + ".cast");
      CastAction action = new CastAction(null, null, null, null, 31);
      // configure fills in the CastAction before it is stored as the extra.
      configure.invoke(action);
      intent.putExtra("extra.castAction", action);
      // NEW_TASK is needed because the context may not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   /**
    * Errors from parsePathData are thrown before the try block, with only the failing segment in
    * their message. Errors from toPath are wrapped with the whole path data.
    */
   public static Path createPathFromPathData(String pathData) {
      Path path = new Path();
      PathNode[] nodes = parsePathData(pathData);
      try {
         PathNode.toPath(nodes, path);
         return path;
      } catch (RuntimeException e) {
         throw new RuntimeException("Error in parsing ".concat(pathData), e);
      }
   }

   /**
    * A null drawable returns null. Only tintMode is set here; the tint list only decides whether
    * the drawable is wrapped and mutated.
    */
   public static Drawable prepareTintedDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
      boolean forceMutate = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
      if (drawable == null) {
         drawable = null;
      } else if (tintList != null) {
         // mutate gives the wrapped drawable its own state, so later tinting does not reach other
         // drawables that share the same resource.
         drawable = DrawableWrap.wrap(drawable).mutate();
         if (tintMode != null) {
            DrawableTint.setTintMode(drawable, tintMode);
         }
      } else if (forceMutate) {
         // Below Android 6.0 (M), an untinted drawable is also mutated in place, and the same
         // object is returned.
         drawable.mutate();
      }
      return drawable;
   }

   /**
    * True only when both arrays are non-null, have the same length and match node by node in
    * command type and parameter count.
    */
   public static boolean canMorph(PathNode[] from, PathNode[] to) {
      if (from != null && to != null) {
         if (from.length != to.length) {
            return false;
         }
         for (int i = 0; i < from.length; i++) {
            PathNode fromNode = from[i];
            char type = fromNode.type;
            PathNode toNode = to[i];
            if (type != toNode.type
                  || fromNode.params.length != toNode.params.length) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   // XORs 16 bytes of source, starting at offset, into target
   public static void xorBlockAt(byte[] target, byte[] source, int offset) {
      // Like xorBlock but reads source from offset, so source needs at least offset + 16 elements.
      int i = 0;
      do {
         target[i] ^= source[offset + i];
         int i1 = i + 1;
         target[i1] ^= source[offset + i1];
         int i2 = i + 2;
         target[i2] ^= source[offset + i2];
         int i3 = i + 3;
         target[i3] ^= source[offset + i3];
         i += 4;
      } while (i < 16);
   }

   /**
    * Returns a single-color list for a ColorDrawable, the drawable's own list for a
    * ColorStateListDrawable on Android 10 (Q) and later, and null for anything else.
    */
   public static ColorStateList getColorStateList(Drawable drawable) {
      if (drawable instanceof ColorDrawable) {
         return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
         return ((ColorStateListDrawable) drawable).getColorStateList();
      }
      return null;
   }

   /**
    * An empty input gives the shared immutable empty list. Otherwise the result covers the whole
    * array as [0, length), the range that toIntArray copies back.
    */
   public static List intsAsList(int... values) {
      if (values.length == 0) {
         return Collections.emptyList();
      }
      return new IntArrayList(0, values.length, values);
   }

   /**
    * Optional hooks with empty defaults, so subclasses override only the ones they need.
    */
   public void onCreate() {
   }

   public void onInitialize(android.content.Context context, com.bumptech.glide.Glide glide,
         Registry registry) {
   }

   public void onTextChanged(CharSequence text) {
   }

   /**
    * The abstract methods must be implemented by every concrete subclass. Each of the three cas
    * methods takes an expected and a replacement value and returns a boolean.
    */
   public abstract void onPlaybackThread(WaiterNode waiter, Thread thread);

   public abstract void releaseSource() throws IOException;

   public abstract ListenerNode openSource(AsyncResult future);

   public abstract void prepareSource() throws IOException;

   public abstract void onMessage(TreeEvent event) throws IOException;

   public abstract void onStop();

   public abstract void onTracksChanged(TreeNode first, TreeNode second, TreeNode third);

   public abstract boolean casWaiters(AsyncResult future, WaiterNode expect, WaiterNode update);

   public abstract void onSeek(TreeNode first, TreeNode second);

   public abstract void onRemove(TreeNode first, int index, TreeNode second);

   public abstract void putNext(WaiterNode waiter, WaiterNode next);

   public abstract WaiterNode onReplace(AsyncResult future);

   public abstract boolean casValue(AsyncResult future, Object expect, Object update);

   public abstract boolean casListeners(AsyncResult future, ListenerNode expect, ListenerNode update);
}
