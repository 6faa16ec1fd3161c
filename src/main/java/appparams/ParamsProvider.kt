package appparams

/** Supplies the common request parameters of the purchase backend. */
interface ParamsProvider : () -> Map<String, Any>
