/*
 * Draws the torch home screen inside a modal navigation drawer. The main pane shows the VIP end
 * time, the service status, the selected route and a start or stop button, and the drawer lists
 * user-center menu entries under a user header. HomeScreen owns the drawer state and a coroutine
 * scope: the menu button opens the drawer, and each menu click closes it after the click is
 * handled. Account and service data arrive as parameters, and actions leave through callbacks and
 * NavController calls. A back-stack listener asks the view model to reload data when certain
 * destinations become current. UserCenterDrawerContent only renders its inputs and forwards clicks
 * to the lambda HomeScreen passes in.
 */
package com.renvonix.torch.ui.torchhome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.renvonix.torch.R
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.api.model.UserInfo
import com.renvonix.torch.constant.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds no copy of account or service data: userInfo, serviceStatus and selectedRouteName are read
 * again on each recomposition, so the caller must pass new values for the screen to change. Start,
 * stop and recharge go back to the caller through the lambdas and do nothing here.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    userInfo: UserInfo?,
    serviceStatus: Status,
    selectedRouteName: String,
    viewModel: HomeScreenViewModel,
    onStartAccelerator: () -> Unit,
    onStopAccelerator: () -> Unit,
    onRechargeClick: () -> Unit,
    userManager: UserManager
) {
    // All icons are 0, so the icon cannot tell items apart. List order is the order shown in the
    // drawer.
    val userCenterMenuItems = listOf(
        MenuItem(
            icon = 0,
            title = stringResource(R.string.userinfo),
            description = stringResource(R.string.userinfo_des)
        ),
        MenuItem(
            icon = 0,
            title = stringResource(R.string.order),
            description = stringResource(R.string.order_des)
        ),
        MenuItem(
            icon = 0,
            title = stringResource(R.string.settings),
            description = stringResource(R.string.settings_des)
        ),
        MenuItem(
            icon = 0,
            title = stringResource(R.string.help),
            description = stringResource(R.string.help_des)
        ),
        MenuItem(
            icon = 0,
            title = stringResource(R.string.about),
            description = stringResource(R.string.about_des)
        ),
        MenuItem(
            icon = 0,
            title = stringResource(R.string.exit),
            description = stringResource(R.string.exit_des)
        ),
    )

    // The drawer starts closed. The menu button opens it and closeDrawer shuts it. Both must
    // launch on coroutineScope because open and close are suspend functions that run an animation.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()

    // Returns the launched Job, so a caller could wait on or cancel the close.
    // rememberCoroutineScope cancels its jobs when HomeScreen leaves composition, so a close that
    // is still animating at that point is dropped.
    val closeDrawer: () -> Job = {
        coroutineScope.launch {
            drawerState.close()
        }
    }

    // Keyed on navController, so this effect restarts only when the controller changes. It stops
    // when the screen leaves composition. collectLatest drops an unfinished handler when a newer
    // back-stack entry arrives. User info refreshes each time navigation_me becomes the current
    // destination, and the selected route name reloads each time torch_navigation_home does.
    LaunchedEffect(navController) {
        // The flow emits the current back-stack entry after each navigation change. Destinations
        // other than the two below fall through the when and are ignored.
        navController.currentBackStackEntryFlow.collectLatest { backStackEntry ->
            when (backStackEntry.destination.id) {
                R.id.navigation_me -> {
                    viewModel.refreshUserInfo()
                }
                R.id.torch_navigation_home -> {
                    backStackEntry.onEntryChanged(viewModel)
                }
            }
        }
    }

    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier.width(300.dp)
            ) {
                // onMenuItemClick matches on the resolved title text, not on the item. A branch
                // runs only when the string resource for the current locale equals one of these
                // literals exactly; when none matches, nothing navigates, but closeDrawer still
                // runs. The first five branches all navigate to R.id.me.
                UserCenterDrawerContent(
                    navController = navController,
                    menuItems = userCenterMenuItems,
                    info = userInfo,
                    onMenuItemClick = { menuItem ->
                        when (menuItem.title) {
                            "用户信息" -> {
                                navController.navigate(R.id.me)
                            }
                            "我的订单" -> {
                                navController.navigate(R.id.me)
                            }
                            "设置" -> {
                                navController.navigate(R.id.me)
                            }
                            "帮助与反馈" -> {
                                navController.navigate(R.id.me)
                            }
                            "关于我们" -> {
                                navController.navigate(R.id.me)
                            }
                            "退出登录" -> {
                                // logout is called before the navigation to loginfragment, so the
                                // login screen opens only after userManager has been told to log
                                // out.
                                userManager.logout()
                                navController.navigate(R.id.loginfragment)
                            }
                        }
                        closeDrawer()
                    }
                )
            }
        },
        drawerState = drawerState,
        content = {
            val vipEndTime = userInfo?.vipEndTimeStr ?: ""

            val gradientBrush = Brush.verticalGradient(
                colors = listOf(
                    Color(0xFFE0F2F1),
                    Color(0xFFFFFFFF)
                )
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradientBrush),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier order matters here. The horizontal padding is applied before
                // verticalScroll, so it stays fixed around the viewport. The bottom padding comes
                // after it, so it belongs to the scrolled content and leaves 24 dp below the last
                // button when scrolled to the end.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 48 dp button keeps a full touch target while the icon inside is
                        // drawn at 32 dp.
                        IconButton(
                            onClick = { coroutineScope.launch { drawerState.open() } },
                            modifier = Modifier.size(48.dp)
                        ) {
                            // Color.Unspecified turns off tinting, so the drawable keeps its own
                            // colors instead of the content color.
                            Icon(
                                painter = painterResource(R.drawable.icon_picture),
                                contentDescription = "菜单",
                                tint = Color.Unspecified,
                                modifier = Modifier.size(32.dp)
                            )
                        }

                        // Only forwards to onRechargeClick; any navigation or payment flow is left
                        // to the caller.
                        Button(
                            onClick = onRechargeClick,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF6200EE)
                            ),
                            modifier = Modifier.clip(RoundedCornerShape(8.dp))
                        ) {
                            Text("充值", color = Color.White)
                        }
                    }

                    Text(
                        text = stringResource(R.string.vip_end_time),
                        modifier = Modifier.padding(top = 32.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black
                    )

                    // Empty when userInfo is null or its vipEndTimeStr is null. The Text still
                    // takes its top padding, so the items below keep roughly the same position
                    // before and after user info loads.
                    Text(
                        text = vipEndTime,
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 18.sp,
                        color = Color(0xFFFF5722)
                    )

                    // Every status other than Started picks the stopping text, including Stopped
                    // and any other value of Status.
                    val statusTextResId = if (serviceStatus == Status.Started) R.string.vpn_starting else R.string.vpn_stopping
                    Text(
                        text = stringResource(id = statusTextResId),
                        modifier = Modifier.padding(top = 24.dp),
                        fontSize = 16.sp,
                        color = Color(0xFF888888)
                    )

                    // The size limits and padding come before clip and background, so the 24 dp
                    // top and 16 dp bottom padding lie outside the grey shape. With the image
                    // filling the 200 dp maximum, the grey shape is 200 dp wide and 160 dp tall.
                    Box(
                        modifier = Modifier
                            .widthIn(min = 120.dp, max = 200.dp)
                            .heightIn(min = 120.dp, max = 200.dp)
                            .padding(top = 24.dp, bottom = 16.dp)
                            .clip(CircleShape)
                            .background(Color.LightGray)
                            .clickable { },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_picture),
                            contentDescription = "圆形插图按钮",
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp),
                            contentScale = ContentScale.Crop
                        )
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp, vertical = 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color(0xFFF5F5F5))
                            .clickable {
                                // Two navigate calls run in sequence. An action id is resolved
                                // from the destination current at the time of the call, so the
                                // second action is looked up from wherever the first one lands.
                                // Swapping or removing one of these calls changes which action ids
                                // can be found.
                                navController.navigate(R.id.action_torch_navigation_home_to_navigation_home)
                                navController.navigate(R.id.action_mobile_nav_to_routeselection)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows selectedRouteName exactly as passed in; an empty string leaves
                        // only the grey 12 dp padded bar.
                        Text(
                            text = selectedRouteName,
                            modifier = Modifier.padding(vertical = 12.dp),
                            fontSize = 16.sp,
                            color = Color.Black
                        )
                    }

                    Text(
                        text = stringResource(R.string.current_mode),
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 14.sp,
                        color = Color(0xFF888888)
                    )

                    // The button depends on the status: Stopped shows start and Started shows
                    // stop. Any other status shows neither button, while the status text above
                    // still shows the stopping text.
                    if (serviceStatus == Status.Stopped) {
                        Button(
                            onClick = onStartAccelerator,
                            modifier = Modifier
                                .padding(top = 32.dp, bottom = 8.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .fillMaxWidth(0.6f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF03DAC6)
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.open_accelerator),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    } else if (serviceStatus == Status.Started) {
                        // Same size, shape and color as the start button. Only the label and the
                        // callback differ, so the control stays in the same place when the status
                        // flips.
                        Button(
                            onClick = onStopAccelerator, // 点击停止按钮
                            modifier = Modifier
                                .padding(top = 32.dp, bottom = 8.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .fillMaxWidth(0.6f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF03DAC6)
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.stop_accelerator),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Renders the drawer body: a colored header with username and VIP label, then a lazy list of menu
 * entries. Item clicks and the username tap are its only actions, and it holds no state of its
 * own.
 */
@Composable
fun UserCenterDrawerContent(
    navController: NavController,
    menuItems: List<MenuItem>,
    info: UserInfo?,
    onMenuItemClick: (MenuItem) -> Unit
) {
    val username = info?.username ?: stringResource(R.string.guest)
    // A null userInfo or a null vipTimeLeft both give 0. The value is converted with toInt before
    // the sign check, so, for example, 3 gives the vip label while 0 or -2 gives novip.
    val vipTimeLeft = info?.vipTimeLeft?.toInt() ?: 0
    // The label is blank only when info itself is null. A user whose vipTimeLeft is null still
    // gets the novip label, because that case counts as 0.
    val desc = if (info == null) {
        ""
    } else if (vipTimeLeft > 0) {
        stringResource(R.string.vip)
    } else {
        stringResource(R.string.novip)
    }
    // fillMaxSize on this Column and on the LazyColumn below lets the list take all height left
    // under the header inside the drawer sheet.
    Column(modifier = Modifier.fillMaxSize()) {
        // 用户信息头部
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF6200EE)) // 主色背景
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 用户头像
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .background(Color.White, shape = RoundedCornerShape(50))
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // RoundedCornerShape(50) means 50 percent corners, so on the 80 dp square the
                    // white background is a circle. The circle holds the userdisplay text rather
                    // than an image.
                    Text(
                        text = stringResource(R.string.userdisplay),
                        color = Color(0xFF6200EE),
                        fontWeight = FontWeight.Bold
                    )
                }
                // An empty Box with a fixed height works as a 16 dp vertical spacer between the
                // avatar and the username.
                Box(modifier = Modifier.height(16.dp))
                // Tapping the username uses the same two-step navigation as the route bar in
                // HomeScreen, first back through the home action and then to the me destination.
                // This tap does not close the drawer, unlike the menu items.
                Text(
                    modifier = Modifier.clickable {
                        navController.navigate(R.id.action_torch_navigation_home_to_navigation_home)
                        navController.navigate(R.id.action_mobile_nav_to_me)
                    },
                    text = username,
                    style = MaterialTheme.typography.titleLarge,
                    color = Color.White
                )
                // The Text is shown even when desc is empty, so the header keeps one line of
                // bodyMedium height for a null info.
                Text(
                    modifier = Modifier,
                    text = desc,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.8f)
                )
            }
        }
        // 8 dp spacer between the header and the first menu entry.
        Box(modifier = Modifier.height(8.dp))
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // No key is given, so items are tracked by position in menuItems. selected is always
            // false, so no entry stays highlighted. onClick only forwards the item, which leaves
            // closing the drawer to the caller's lambda.
            items(
                items = menuItems
            ) { menuItem ->
                NavigationDrawerItem(
                    modifier = Modifier
                        .padding(8.dp),
                    label = {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                text = menuItem.title,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // The description line is shown only when present, so an item with a
                            // null description takes one text line instead of two.
                            if (menuItem.description != null) {
                                Text(
                                    text = menuItem.description,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = Color.Gray
                                )
                            }
                        }
                    },
                    selected = false,
                    onClick = {
                        onMenuItemClick(menuItem)
                    }
                )
            }
        }
    }
}
