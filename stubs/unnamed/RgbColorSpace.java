package unnamed;

/** Stand-in for Compose graphics' Rgb colour space: primaries as XYZ matrices and a transfer function. */
public interface RgbColorSpace extends ColorSpace {
    float[] getMatrixToXyz();

    float[] getMatrixFromXyz();

    TransferFunctions getTransferFunction();

    RgbColor createColor(float r, float g, float b, float alpha);

    String getName();
}
