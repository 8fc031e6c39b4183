/*
 * Defines the app's tabs as five singleton objects, Home, More, Pollen, Radar and Warnings, each
 * giving a drawable resource for its icon, a string resource for its title and the Route it opens
 * on. Every class follows one pattern: a private constructor, a static block that sets INSTANCE
 * first and then the resources, root route and a lazily built kotlinx ObjectSerializer, and
 * equals, hashCode and toString based only on the class. serializer() returns the cached
 * serializer, which encodes the tab as an object with no fields under its fully qualified name.
 */
package ch.quadevel.android.ui;

import ch.quadevel.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

public interface Tab {
   /**
    * An R.drawable resource id held as an int, not a loaded image.
    */
   int getIcon();

   Route getTabRoot();

   /**
    * An R.string resource id rather than the text itself.
    */
   int getTitle();

   @Serializable
   public static final class Home implements Tab {
      public static final int $stable = 0;
      public static final Tab.Home INSTANCE;
      private static final int icon;
      private static final int title;
      /**
       * Read by getTabRoot, which narrows the return type to Route.HomeScreen so callers holding a
       * Tab.Home need no cast.
       */
      private static final Route.HomeScreen tabRoot;
      /**
       * PUBLICATION mode lets concurrent first calls each run newSerializer, but only the first
       * result is stored and returned from then on.
       */
      private static final Lazy<KSerializer<Object>> cachedSerializerDelegate;

      static {
         // INSTANCE must be assigned before anything that reads it. createSerializer passes
         // Tab.Home.INSTANCE into ObjectSerializer, and before this line it would pass null.
         INSTANCE = new Tab.Home();
         icon = R.drawable.ic_menu_home;
         title = R.string.menu_home;
         tabRoot = Route.HomeScreen.INSTANCE;
         // Built last, after INSTANCE and the other fields are set. Each tab's delegate calls
         // its own newSerializer.
         cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Tab.Home::newSerializer);
      }

      private Home() {
      }

      /**
       * Builds a new ObjectSerializer on each call with the fully qualified class name and the singleton.
       * Renaming or moving the class changes this string.
       */
      private static final KSerializer<Object> createSerializer() {
         return new ObjectSerializer<Object>("ch.quadevel.android.ui.Tab.Home", Tab.Home.INSTANCE, new Annotation[0]);
      }

      /**
       * Calling this directly skips the cache and builds a fresh serializer each time;
       * serializer() reuses the stored one.
       */
      public static KSerializer<Object> newSerializer() {
         return createSerializer();
      }

      /**
       * The serializer the delegate builds on first use.
       */
      private final KSerializer getCachedSerializer() {
         return this.cachedSerializerDelegate.getValue();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Only the type decides equality, and null fails instanceof, so the result is false
            // for null and for any other tab.
            return !(other instanceof Tab.Home) ? false : true;
         }
      }

      @Override
      public int getIcon() {
         return icon;
      }

      @Override
      public int getTitle() {
         return title;
      }

      @Override
      public Route.HomeScreen getTabRoot() {
         return tabRoot;
      }

      @Override
      public int hashCode() {
         // A fixed value per class, so it agrees with the type-only equals and stays the same
         // across runs.
         return -879556764;
      }

      public final KSerializer serializer() {
         return getCachedSerializer();
      }

      @Override
      public String toString() {
         // The simple name, without the Tab prefix.
         return "Home";
      }
   }

   @Serializable
   public static final class More implements Tab {
      public static final int $stable = 0;
      public static final Tab.More INSTANCE;
      private static final int icon;
      private static final int title;
      private static final Route.MoreScreen tabRoot;
      private static final Lazy<KSerializer<Object>> cachedSerializerDelegate;

      static {
         // INSTANCE comes first here too, since createSerializer reads it.
         INSTANCE = new Tab.More();
         icon = R.drawable.ic_menu_more;
         title = R.string.menu_more;
         tabRoot = Route.MoreScreen.INSTANCE;
         // No serializer is built yet; the first serializer() call triggers newSerializer.
         cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Tab.More::newSerializer);
      }

      private More() {
      }

      private static final KSerializer<Object> createSerializer() {
         // The name string must stay in step with the class's package and name, and it differs
         // from the other tabs' strings, so each tab has its own serial name.
         return new ObjectSerializer<Object>("ch.quadevel.android.ui.Tab.More", Tab.More.INSTANCE, new Annotation[0]);
      }

      public static KSerializer<Object> newSerializer() {
         return createSerializer();
      }

      private final KSerializer getCachedSerializer() {
         return this.cachedSerializerDelegate.getValue();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // The same type-only check as in Home, so passing Tab.Home here gives false.
            return !(other instanceof Tab.More) ? false : true;
         }
      }

      @Override
      public int getIcon() {
         return icon;
      }

      @Override
      public int getTitle() {
         return title;
      }

      @Override
      public Route.MoreScreen getTabRoot() {
         // Returns the shared Route.MoreScreen singleton read in the static block, so every call
         // gives the same object.
         return tabRoot;
      }

      @Override
      public int hashCode() {
         return -879407654;
      }

      public final KSerializer serializer() {
         return getCachedSerializer();
      }

      @Override
      public String toString() {
         return "More";
      }
   }

   @Serializable
   public static final class Pollen implements Tab {
      public static final int $stable = 0;
      public static final Tab.Pollen INSTANCE;
      private static final int icon;
      private static final int title;
      private static final Route.PollenScreen tabRoot;
      private static final Lazy<KSerializer<Object>> cachedSerializerDelegate;

      static {
         INSTANCE = new Tab.Pollen();
         icon = R.drawable.ic_menu_pollen;
         title = R.string.menu_pollen;
         // Reuses Route.PollenScreen's singleton, so getTabRoot hands every caller that one
         // object.
         tabRoot = Route.PollenScreen.INSTANCE;
         cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Tab.Pollen::newSerializer);
      }

      private Pollen() {
      }

      private static final KSerializer<Object> createSerializer() {
         return new ObjectSerializer<Object>("ch.quadevel.android.ui.Tab.Pollen", Tab.Pollen.INSTANCE, new Annotation[0]);
      }

      public static KSerializer<Object> newSerializer() {
         return createSerializer();
      }

      private final KSerializer getCachedSerializer() {
         // getValue builds the serializer on the first call only; every later call returns that
         // same object.
         return this.cachedSerializerDelegate.getValue();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // The class is final, so no subclass exists and instanceof here matches only
            // Tab.Pollen itself.
            return !(other instanceof Tab.Pollen) ? false : true;
         }
      }

      @Override
      public int getIcon() {
         return icon;
      }

      @Override
      public int getTitle() {
         return title;
      }

      @Override
      public Route.PollenScreen getTabRoot() {
         return tabRoot;
      }

      @Override
      public int hashCode() {
         return 1083520493;
      }

      public final KSerializer serializer() {
         return getCachedSerializer();
      }

      @Override
      public String toString() {
         return "Pollen";
      }
   }

   @Serializable
   public static final class Radar implements Tab {
      public static final int $stable = 0;
      public static final Tab.Radar INSTANCE;
      private static final int icon;
      private static final int title;
      private static final Route.RadarScreen tabRoot;
      private static final Lazy<KSerializer<Object>> cachedSerializerDelegate;

      static {
         INSTANCE = new Tab.Radar();
         icon = R.drawable.ic_menu_radar;
         title = R.string.menu_radar;
         tabRoot = Route.RadarScreen.INSTANCE;
         // Like the other tabs, the method reference points at this class's own newSerializer;
         // pointing it at another tab's would make Radar serialize as that tab.
         cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Tab.Radar::newSerializer);
      }

      private Radar() {
      }

      private static final KSerializer<Object> createSerializer() {
         // Passes an empty annotation array, so the descriptor carries no annotations for this
         // tab.
         return new ObjectSerializer<Object>("ch.quadevel.android.ui.Tab.Radar", Tab.Radar.INSTANCE, new Annotation[0]);
      }

      public static KSerializer<Object> newSerializer() {
         return createSerializer();
      }

      private final KSerializer getCachedSerializer() {
         return this.cachedSerializerDelegate.getValue();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Tab.Radar) ? false : true;
         }
      }

      @Override
      public int getIcon() {
         return icon;
      }

      @Override
      public int getTitle() {
         return title;
      }

      @Override
      public Route.RadarScreen getTabRoot() {
         return tabRoot;
      }

      @Override
      public int hashCode() {
         return -1487646431;
      }

      public final KSerializer serializer() {
         return getCachedSerializer();
      }

      @Override
      public String toString() {
         return "Radar";
      }
   }

   @Serializable
   public static final class Warnings implements Tab {
      public static final int $stable = 0;
      public static final Tab.Warnings INSTANCE;
      private static final int icon;
      private static final int title;
      private static final Route.WarningsScreen tabRoot;
      private static final Lazy<KSerializer<Object>> cachedSerializerDelegate;

      static {
         INSTANCE = new Tab.Warnings();
         icon = R.drawable.ic_menu_warnings;
         title = R.string.menu_warnings;
         // Unlike the other tabs, which reuse a Route singleton, Warnings builds its own
         // WarningsScreen here, passing null to the constructor; getTabRoot returns this same
         // object on every call.
         tabRoot = new Route.WarningsScreen(null);
         cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Tab.Warnings::newSerializer);
      }

      private Warnings() {
      }

      private static final KSerializer<Object> createSerializer() {
         return new ObjectSerializer<Object>("ch.quadevel.android.ui.Tab.Warnings", Tab.Warnings.INSTANCE, new Annotation[0]);
      }

      public static KSerializer<Object> newSerializer() {
         return createSerializer();
      }

      private final KSerializer getCachedSerializer() {
         return this.cachedSerializerDelegate.getValue();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof Tab.Warnings) ? false : true;
         }
      }

      @Override
      public int getIcon() {
         return icon;
      }

      @Override
      public int getTitle() {
         return title;
      }

      @Override
      public Route.WarningsScreen getTabRoot() {
         return tabRoot;
      }

      @Override
      public int hashCode() {
         // Constant whatever tabRoot holds, since equality ignores every field.
         return 1829473372;
      }

      public final KSerializer serializer() {
         return getCachedSerializer();
      }

      @Override
      public String toString() {
         // Matches the class's simple name, which the serializer's name string also ends with.
         return "Warnings";
      }
   }
}
