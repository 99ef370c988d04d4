// Stand-in for the PDF renderer's page fit policy (the one the app sets).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
