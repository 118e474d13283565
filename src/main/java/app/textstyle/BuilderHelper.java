/*
 * Static helpers that each forward one value to a platform builder. Three of them set flags, link
 * URI and extras on a ContentInfo.Builder. The fourth always marks a JobInfo.Builder as expedited.
 */
package app.textstyle;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class BuilderHelper {
  public static void setFlags(
      final ContentInfo.Builder builder, final int flags) {
    builder.setFlags(flags);
  }

  public static void setLinkUri(final ContentInfo.Builder builder, final Uri linkUri) {
    builder.setLinkUri(linkUri);
  }

  public static void setExtras(
      final ContentInfo.Builder builder, final Bundle extras) {
    builder.setExtras(extras);
  }

  public static void setExpedited(final JobInfo.Builder builder) {
    builder.setExpedited(true);
  }
}
