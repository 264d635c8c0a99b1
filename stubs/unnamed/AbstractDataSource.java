// Stands in for the media engine's base data source under the name of sources that are opened with a
// DataSourceRequest: a DataSpec given to open is turned into one. The rest is BaseDataSource.
package unnamed;

import java.io.IOException;

public abstract class AbstractDataSource extends BaseDataSource {
    public AbstractDataSource(boolean isNetwork) {
        super(isNetwork);
    }

    public abstract long open(DataSourceRequest dataSpec) throws IOException;

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        if (dataSpec instanceof DataSourceRequest) {
            return open((DataSourceRequest) dataSpec);
        }
        return open(new DataSourceRequest(dataSpec.uri, dataSpec.httpMethod, dataSpec.httpBody,
                dataSpec.httpRequestHeaders, dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags));
    }
}
