/*
 * Holds four composable lambdas, each built once with composableLambdaInstance and stored as a
 * field of a singleton object, so every use refers to the same instance. Three are RowScope slot
 * contents that draw white text from string resources for start, stop and recharge. The fourth
 * draws a black menu icon. Each instance is registered with a distinct fixed integer key.
 */
package com.renvonix.torch.ui.torchhome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvonix.torch.R

// Cached composable lambdas used by the home screen.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsHomeScreen {
  /**
   * The RowScope receiver is ignored. The label is 16 sp white text with 8 dp of vertical padding,
   * which adds height inside the row the caller supplies.
   */
  val vpnStartContent: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(
      key = 1970407477,
      tracked = false,
    ) @Composable { _: RowScope ->
      Text(
        text = stringResource(R.string.vpn_start),
        modifier = Modifier.padding(vertical = 8.dp),
        color = Color.White,
        fontSize = 16.sp,
      )
    } as @Composable (RowScope.() -> Unit)

  /**
   * Mirrors vpnStartContent except for its string resource and key.
   */
  val vpnStopContent: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(key = 357175710, tracked = false) @Composable { _: RowScope ->
      Text(
        text = stringResource(R.string.vpn_stop),
        modifier = Modifier.padding(vertical = 8.dp),
        color = Color.White,
        fontSize = 16.sp,
      )
    } as @Composable (RowScope.() -> Unit)

  val menuIconContent: @Composable (() -> Unit) =
    composableLambdaInstance(key = 1609812203, tracked = false) @Composable {
      // The content description comes from a literal rather than from a stringResource lookup.
      Icon(imageVector = Icons.Default.Menu, contentDescription = "打开个人中心菜单", tint = Color.Black)
    } as @Composable (() -> Unit)

  val rechargeContent: @Composable (RowScope.() -> Unit) =
    composableLambdaInstance(key = 599023230, tracked = false) @Composable { _: RowScope ->
      Text(text = stringResource(R.string.recharge), fontSize = 12.sp, color = Color.White)
    } as @Composable (RowScope.() -> Unit)
}
