/*
 * Small static helpers: string concatenation taking three or four parts, an unmodifiable copy of a
 * HashMap, and setting a view's background from a drawable resource id, which four other names all
 * forward to.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BackgroundHelper {
   /**
    * The fragment is turned into text through its toString by string concatenation, and a null
    * prefix or fid appears as the text null.
    */
   public static String concatWithFragment(String prefix, Fragment resultListener, String fid){
      return prefix + resultListener + fid ;
   }

   public static String concat3(String a, String b, String c) {return a+b+c;}

   public static String concat4(String a, String b, String c, String d){
      return a + b+c+d;
   }

   public static String appendAll(StringBuilder sb, String a, String b, String c){
      // Appends to the caller's builder, so the result also holds whatever sb already contained,
      // and sb keeps the three new parts afterwards.
      return sb.append(a).append(b).append(c).toString();
   }

   public static Map unmodifiableCopy(HashMap map){
      // Copying into a new HashMap first means later changes to the argument map do not show
      // through the returned view.
      return Collections.unmodifiableMap(new HashMap(map));
   }

   public static void setBackgroundResource(Context context, int resource, View view){
      // Looks the drawable up through the context's resources and sets it as the view's
      // background, replacing any it had.
      view.setBackground(context.getResources().getDrawable(resource));
   }

   // The same helper under the names its callers use.
   public static void setBackground(Context context, int resource, View view){
      setBackgroundResource(context, resource, view);
   }

   public static void setBackgroundDrawable(Context context, int resource, View view){
      setBackgroundResource(context, resource, view);
   }

   public static void setBackgroundRes(Context context, int resource, View view){
      setBackgroundResource(context, resource, view);
   }

   public static void applyBackground(Context context, int resource, View view){
      setBackgroundResource(context, resource, view);
   }

   /**
    * Gives the same result as concat3.
    */
   public static String join(String a, String b, String c) {return concat3(a, b, c);}

   public static void throwNull(Object o, float hourlyRate){
      // Both arguments are ignored; throw null raises a NullPointerException, so every call ends
      // with that exception.
      throw null ;
   }

   public static void noOp(){}

}
