/*
 * Builds a fixed loading placeholder for the search screen out of shimmer blocks stacked in one
 * full-screen Column. From top to bottom it shows a header row with a square and a circle, and
 * then a wide rounded bar that holds one narrow inner block. Last comes a column that fills the
 * remaining height with a bar, a row of four small blocks, another bar and four repeated groups of
 * a square beside thin bars. Every block is a PDSShimmerContainer called with showShimmer = true,
 * so the layout takes no parameters and keeps no state, and its sizes come from PDSGlobal values.
 */
package com.gg.uma.ui.compose.search.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius

import com.dornerel.coreui.customviews.toPx
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.util.dp

import compose.PDSGlobal

/** Shimmer placeholder layout for the search screen. */
@Composable
fun SearchShimmerView() {
    Column(Modifier.fillMaxSize()) {
        // The height is fixed and the padding sits inside it, so the top padding shrinks the space
        // left for the two placeholders instead of making the row taller.
        Row(
            Modifier
                .fillMaxWidth()
                .height(PDSGlobal.sizeWidth1100)
                .padding(start = PDSGlobal.sizeWidthMinW60,end = PDSGlobal.sizeWidthMinW60, top = PDSGlobal.sizeWidthMinW60)
                .align(Alignment.Start),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween) {

            PDSShimmerContainer(
                Modifier
                    .height(PDSGlobal.sizeHeightMaxH600)
                    .width(PDSGlobal.sizeHeightMaxH600),
                cornerRadius = CornerRadius(2.dp.toPx),
                showShimmer = true
            ) {
                // The empty Box gives the container content without adding any size, so the
                // modifier alone sets this block's dimensions.
                Box { }
            }

            // Clipping with a corner size equal to the whole side clamps each corner to half the
            // side, which turns the square into a circle.
            PDSShimmerContainer(
                Modifier
                    .size(PDSGlobal.sizeHeight500)
                    .clip(RoundedCornerShape(PDSGlobal.sizeHeight500)),
                showShimmer = true
            ) {
                Box {  }
            }
        }
        // Padding comes before fillMaxWidth and height, so the bar is inset from both sides and
        // the bottom padding is added below the fixed height instead of cutting into it.
        PDSShimmerContainer(
            modifier = Modifier
                .padding(start = PDSGlobal.sizeWidthMinW60, end = PDSGlobal.sizeWidthMinW60, bottom = PDSGlobal.space200)
                .fillMaxWidth()
                .height(PDSGlobal.sizeHeight900),
            cornerRadius = CornerRadius(10.dp.toPx),
            showShimmer = true
        ) {
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PDSShimmerContainer(
                    Modifier.width(PDSGlobal.sizeWidth500),
                    cornerRadius = CornerRadius(PDSGlobal.animationEasingAccelerateP1X),
                    showShimmer = true
                ) {
                    // fillMaxHeight makes the inner block as tall as the row, which already fills
                    // the outer bar, so only its width is fixed.
                    Box(modifier = Modifier.fillMaxHeight())
                }
            }
        }
        // This column is the only weighted child of the outer Column, so it takes whatever height
        // is left after the header row and the bar above it.
        Column(Modifier.weight(PDSGlobal.animationEasingAccelerateP1X).height(PDSGlobal.sizeWidth1100)) {
            PDSShimmerContainer(
                Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeWidth900),
                showShimmer = true
            ) {
                Box { }
            }
            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeHeight500)) {
                // The start padding comes before width, so each of the four blocks takes up its
                // padding plus its width, and a gap appears to the left of every block, including
                // the first.
                repeat(4){
                    PDSShimmerContainer(
                        Modifier
                            .padding(start = PDSGlobal.sizeHeight300)
                            .width(PDSGlobal.sizeHeightMaxH1200)
                            .height(PDSGlobal.sizeHeight500),
                        cornerRadius = CornerRadius(3.dp.toPx),
                        showShimmer = true
                    ) {
                        Box(modifier = Modifier) {  }
                    }
                }
            }
            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

            PDSShimmerContainer(
                Modifier
                    .padding(start = PDSGlobal.sizeWidthMinW60, end = PDSGlobal.sizeWidthMinW60)
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeWidth900),
                cornerRadius = CornerRadius(2.dp.toPx),
                showShimmer = true
            ) {
                Box { }
            }
            // The Spacer is inside the loop, so a gap comes before each of the four groups,
            // including the first.
            repeat(4){
                Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight300))
                Row(Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeHeight1750)) {
                    // Here the padding follows the fixed width and height, so it insets the
                    // content within the square instead of enlarging its footprint.
                    PDSShimmerContainer(
                        Modifier
                            .width(PDSGlobal.sizeHeight1750)
                            .height(PDSGlobal.sizeHeight1750)
                            .padding(start = PDSGlobal.space200, end = PDSGlobal.sizeWidthMinW60),
                        cornerRadius = CornerRadius(PDSGlobal.animationEasingAccelerateP1Y,PDSGlobal.animationEasingAccelerateP1Y),
                        showShimmer = true
                    ) {}
                    // This column is the only weighted child of the row, so it takes the width
                    // left after the square.
                    Column(verticalArrangement = Arrangement.Top,modifier = Modifier
                        .weight(PDSGlobal.animationEasingAccelerateP1X)
                        .height(PDSGlobal.sizeHeight1750)) {
                        // Five thin bars of different widths follow, each separated by the same
                        // small spacer, and the third uses fillMaxWidth to reach the column's
                        // right edge.
                        PDSShimmerContainer(
                            Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeightMaxH1300),
                            showShimmer = true) {
                        }
                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))
                        PDSShimmerContainer(
                            Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeight900),
                            showShimmer = true) {
                        }
                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))
                        PDSShimmerContainer(
                            Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .fillMaxWidth(),
                            showShimmer = true) {
                        }
                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))
                        PDSShimmerContainer(
                            Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeight1400),
                            showShimmer = true) {
                        }
                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))
                        PDSShimmerContainer(
                            Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeight900),
                            showShimmer = true) {
                        }
                        Spacer(modifier = Modifier.height(PDSGlobal.sizeWidthMinW60))
                        // Each group ends with a circle, clipped the same way as the header
                        // circle, and a wider rounded bar, which Absolute.SpaceBetween pushes to
                        // opposite ends.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(PDSGlobal.sizeHeightMaxH600),
                            horizontalArrangement = Arrangement.Absolute.SpaceBetween) {
                            PDSShimmerContainer(
                                Modifier
                                    .padding(end = PDSGlobal.space200)
                                    .width(PDSGlobal.sizeHeight500)
                                    .height(PDSGlobal.sizeHeight500)
                                    .clip(RoundedCornerShape(PDSGlobal.sizeHeight500)),
                                showShimmer = true) {
                            }
                            PDSShimmerContainer(
                                Modifier
                                    .padding(end = PDSGlobal.sizeHeight100)
                                    .width(PDSGlobal.sizeHeight2000)
                                    .height(PDSGlobal.sizeHeight500),
                                cornerRadius = CornerRadius(10.dp.toPx),
                                showShimmer = true) {
                            }
                        }
                    }
                }
            }
        }
    }
}
